// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter: the type GridSectionAverageGapItemDecoration checks for.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.c.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseSectionQuickAdapter<T extends b, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected BaseSectionQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
