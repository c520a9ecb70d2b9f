/*
 * Insets items of a sectioned grid so that every column in a row gets the same total horizontal
 * inset while neighbouring items stay a fixed gap apart, with separate top, edge and bottom sizes.
 * It keeps a list of index ranges, one per run of non-header items between headers, rebuilt from
 * the BaseSectionQuickAdapter whenever that adapter reports onChanged. getItemOffsets attaches to
 * the RecyclerView's adapter on first use or when it changes, converts the dp sizes to pixels
 * once, then places each item by its 1-based index within its section.
 */
package com.talbetro.thric.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 分组
     */
    private       List<Section>   sections = new ArrayList<>();
    /**
     * Only onChanged is overridden, so range notifications such as inserts or removals do not
     * rebuild the sections.
     */
    private       RecyclerView.AdapterDataObserver dataObserver = new GridSectionDataObserver() {
        @Override
        public void onChanged() {
            rebuildSections();
        }
    };
    /**
     * adapter，检测变化
     */
    private       BaseSectionQuickAdapter          adapter;
    private float spacingDp;
    private float topDp;
    private float edgeDp;
    private float bottomDp;
    /**
     * -1 marks the pixel values as not yet computed. computeSpacing runs once and keeps the span
     * count it saw when it set averageGapPx.
     */
    private int   spacingPx = -1;
    private int   topPx = -1;
    private int   edgePx;
    private int   averageGapPx;
    private int   bottomPx;

    public GridSectionAverageGapItemDecoration(float spacingDp, float topDp, float edgeDp, float bottomDp) {
        this.spacingDp = spacingDp;
        this.topDp = topDp;
        this.edgeDp = edgeDp;
        this.bottomDp = bottomDp;
    }

    /**
     * Linear scan that returns the first range containing the data index, or null when none does.
     */
    private Section findSection(int idx) {
        for (Section section : this.sections) {
            if (section.contains(idx)) {
                return section;
            }
        }
        return null;
    }

    /**
     * itemIdx is 1-based within the section. div is how many items the last row holds, or a full
     * row when the length divides evenly. With span 3 and length 7, div is 1, so only item 7
     * qualifies; with length 6, items 4 to 6 qualify.
     */
    private boolean isLastRowItem(int itemIdx, int spanCount, int sectionLength) {
        int div = sectionLength % spanCount;
        if (div == 0) {
            div = spanCount;
        }
        return itemIdx > (sectionLength - div);
    }

    private void rebuildSections() {
        final BaseQuickAdapter baseAdapter = this.adapter;
        if (baseAdapter != null) {
            this.sections.clear();
            Section section = new Section();
            int     count   = baseAdapter.getItemCount();
            for (int idx = 0; idx < count; idx += 1) {
                SectionEntity item = (SectionEntity) baseAdapter.getItem(idx);
                // A header closes the running section at the item before it and opens a new one at
                // the item after it. Other items, including null ones, extend endPos. Items H, a,
                // b, H, c yield ranges 1..2 and 4..4; if the first item is not a header, the first
                // range starts at 0.
                if ((item != null && item.isHeader())) {
                    if (idx != 0) {
                        section.endPos = idx - 1;
                        this.sections.add(section);
                    }
                    section = new Section();
                    section.startPos = idx + 1;
                } else {
                    section.endPos = idx;
                }
            }
            // The last open section is appended unless it is already in the list. Section does not
            // override equals, so this check is by identity.
            if (!this.sections.contains(section)) {
                this.sections.add(section);
            }
        }
    }

    /**
     * Unregistering first stops the previous adapter from triggering rebuilds. The new adapter
     * must be non-null, and sections are rebuilt at once rather than waiting for a change
     * notification.
     */
    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> rvAdapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this.dataObserver);
        }
        this.adapter = rvAdapter;
        this.adapter.registerAdapterDataObserver(this.dataObserver);
        this.rebuildSections();
    }

    private void computeSpacing(RecyclerView recyclerView, int spanCount) {
        DisplayMetrics dm = new DisplayMetrics();
        // Below API 17 the metrics object is left as newly constructed instead of being read from
        // the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            recyclerView.getDisplay().getMetrics(dm);
        }
        this.spacingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.spacingDp, dm);
        this.topPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.topDp, dm);
        this.edgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.edgeDp, dm);
        this.bottomPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.bottomDp, dm);
        // Average per-cell inset: both edges plus spanCount-1 gaps, shared across spanCount cells
        // with integer division. Edge 16, spacing 8 and span 3 give (32 + 16) / 3 = 16.
        this.averageGapPx = (this.edgePx * 2 + this.spacingPx * (spanCount - 1)) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Layouts that are not grids, and other adapter types, fall back to the base
        // implementation.
        if (!(lm instanceof GridLayoutManager)
                || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }
        GridLayoutManager         layoutManager    = (GridLayoutManager) lm;
        BaseSectionQuickAdapter rvAdapter        = (BaseSectionQuickAdapter) parent
                .getAdapter();
        if (this.adapter != rvAdapter) {
            attachAdapter(rvAdapter);
        }
        int         spanCount     = layoutManager.getSpanCount();
        int         itemIdx       = parent.getChildAdapterPosition(view);
        // Converts the adapter position to a data index by removing the adapter's header layouts,
        // the same index space used when sections are built.
        itemIdx -= this.adapter.getHeaderLayoutCount();
        SectionEntity item = (SectionEntity) rvAdapter.getItem(itemIdx);
        if (item == null || item.isHeader()) {
            // header or no item
            outRect.set(0, 0, 0, 0);
            return;
        }
        Section section = this.findSection(itemIdx);
        if (this.spacingPx < 0 || this.topPx < 0) {
            this.computeSpacing(parent, spanCount);
        }
        outRect.top = this.topPx;
        outRect.bottom = 0;
        // Turns the data index into a 1-based position within its section. mod 1 is the first
        // column and mod 0 the last, treating every item as one span wide.
        itemIdx += 1;
        itemIdx -= section.startPos;
        int mod = itemIdx % spanCount;
        if (mod == 1) {
            outRect.left = this.edgePx;
            outRect.right = this.averageGapPx - outRect.left;
        } else if (mod == 0) {
            outRect.left = this.averageGapPx - this.edgePx;
            outRect.right = this.edgePx;
        } else {
            // Each middle column shifts left by (spacing - average), so adjacent right and left
            // insets sum to spacing. With edge 16, spacing 8, span 3 and average 16, columns get
            // 16/0, 8/8 and 0/16: each sums to 16, with 8 between neighbours.
            outRect.left = this.edgePx + (mod - 1) * (this.spacingPx - this.averageGapPx);
            outRect.right = this.averageGapPx - outRect.left;
        }
        // Items in the section's first row get bottomPx as their top inset in place of topPx.
        if ((itemIdx - spanCount) <= 0) {
            outRect.top = this.bottomPx;
        }
        // Last-row items also get bottomPx below them; all other items keep a bottom of 0.
        if (this.isLastRowItem(itemIdx, spanCount, section.length())) {
            outRect.bottom = this.bottomPx;
        }
    }


    /**
     * Inclusive range of data indices for one section's items; length counts both ends.
     */
    private class Section {
        public int startPos = 0;
        public int endPos   = 0;

        public Section() {
        }

        public boolean contains(int itemPos) {
            return (itemPos >= this.startPos && itemPos <= this.endPos);
        }

        public int length() {
            return this.endPos - this.startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" + "startPos=" + startPos + ", endPos=" + endPos + '}';
        }
    }


}
