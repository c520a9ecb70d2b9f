// Stand-in for BaseRecyclerViewAdapterHelper's BaseSectionQuickAdapter: the type GridSectionAverageGapItemDecoration checks for.
package com.chad.library.adapter.base;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    /**
     * Unlike BRVAH's, no header layout id is taken.
     */
    protected BaseSectionQuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
