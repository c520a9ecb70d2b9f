// Stand-in for BaseRecyclerViewAdapterHelper's item click listener (obfuscated d.d_2).
package com.chad.library.adapter.base.d;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Hears a click on an item view. */
public interface d_2 {
    /** Called with the adapter, the clicked item view and the item's position in the data. */
    void a(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
