/*
 * Spaces grid items by column after skipping a fixed number of leading header positions, which get
 * zero insets. With includeEdge, the outer edges also get the full gap and every item gets a
 * bottom inset. Without it, only the inner gaps are kept and rows after the first get a top inset.
 */
package com.talbetro.thric.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount; //列数
    private int spacing; //补间间隔
    private int verticalSpacing; //补间间隔
    private boolean includeEdge;//是否允许两侧补差为一半
    private int headerCount; //排除头部布局的间隔

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view)-headerCount; //正常布局情况下的item position
        if (position>=0) { //大于等于0说明不是排除的头部布局
            // The column comes from this class's spanCount, not the layout manager's.
            int column = position % spanCount; //item所在列数
            if (includeEdge) { //两侧填充一半
                // With span 3 and spacing 9, columns 0, 1 and 2 get 9/3, 6/6 and 3/9, so the outer
                // edges and the gaps between neighbours are all 9.
                outRect.left = spacing - column * spacing / spanCount; //列左补间
                outRect.right = (column + 1) * spacing / spanCount; //列右补间
                if (position < spanCount) { //如果是第一行，设定顶部补间
                    outRect.top = verticalSpacing;
                }
                // Every item's bottom uses spacing, not verticalSpacing.
                outRect.bottom = spacing; //每行的底部补间
            } else { //两侧不填充一半
                // In the same example this gives 0/6, 3/3 and 6/0: 9 between neighbours and
                // nothing at the edges.
                outRect.left = column * spacing / spanCount; //列左补间
                outRect.right = spacing - (column + 1) * spacing / spanCount; //列右补间
                if (position >= spanCount) { //大于一行设定顶部补间
                    outRect.top = verticalSpacing; //顶部补
                }
            }
        } else {
            // When headerCount is not negative, a view with no adapter position (-1) also lands
            // here and gets no inset.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
