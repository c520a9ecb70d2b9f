/*
 * Package-private AdapterDataObserver subclass that overrides nothing and adds no behaviour.
 */
package com.talbetro.thric.space;

import androidx.recyclerview.widget.RecyclerView;

class GridSectionDataObserver extends RecyclerView.AdapterDataObserver {
}
