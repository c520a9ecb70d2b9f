/*
 * Splits a fixed horizontal gap among grid columns by adapter position, and adds a vertical gap
 * above every row after the first.
 */
package com.talbetro.thric.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int verticalGap;//垂直间隔
    private int spacing;//总间隔

    public GridSpaceItemDecoration(int spanCount, int verticalGap, int spacing) {
        this.spanCount = spanCount;
        this.verticalGap = verticalGap;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = parent.getChildAdapterPosition(view);
        // The column comes from this class's own spanCount, not the layout manager's. With span 3
        // and spacing 15, columns 0, 1 and 2 get left/right insets of 0/10, 5/5 and 10/0, so
        // neighbours sit 15 apart and the outer edges get nothing.
        int column = index % spanCount;
        //列
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) *spacing / spanCount;
        //行
        if (index >= spanCount) {
            outRect.top = verticalGap;
        }
    }
}
