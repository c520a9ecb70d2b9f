/*
 * Puts a drawable between list items. Every item after the first is offset by the drawable's
 * intrinsic height (vertical) or width (horizontal), and the same drawable is then painted over
 * the list as strips beside and above each visible child. A null drawable turns off both the
 * offsets and the drawing.
 */
package com.talbetro.thric.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable drawable;
    private int orientation;

    public GridItemDecoration(Drawable drawable, int orientation) {
        this.drawable = drawable;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        // position < 1 also catches NO_POSITION (-1). In vertical orientation with an intrinsic
        // height of 2, position 3 gets top = 2 and position 0 gets nothing.
        int position = parent.getChildLayoutPosition(view);
        // 第一行头部不需要偏移
        if (position < 1) {
            return;
        }
        // Any orientation value other than these two LinearLayout constants leaves outRect
        // unchanged.
        if (orientation == LinearLayout.VERTICAL) {
            // 竖直方向
            outRect.top = drawable.getIntrinsicHeight();
        } else if (orientation == LinearLayout.HORIZONTAL) {
            // 水平方向
            outRect.left = drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int mParentWidth = parent.getWidth();
        // Both strips are drawn for every attached child regardless of orientation, including the
        // first child, which has no reserved offset. onDrawOver runs after the children are drawn,
        // so the strips land on top of item content.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // The left strip is as wide as the drawable and ends at the child's left margin edge.
            int left = view.getLeft() - layoutParams.leftMargin - drawable.getIntrinsicWidth();
            int top = view.getTop() + layoutParams.topMargin;
            int right = view.getLeft() - layoutParams.leftMargin;
            int bottom = view.getBottom() + layoutParams.bottomMargin;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);

            // The top strip runs from the parent's left padding plus the child's own padding to
            // the full parent width, and ends at the child's top margin edge.
            left = parent.getPaddingLeft() + view.getPaddingLeft();
            top = view.getTop() - layoutParams.topMargin - drawable.getIntrinsicHeight();
            right = mParentWidth;
            bottom = view.getTop() - layoutParams.topMargin;
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
    }
}
