// Stand-in for androidx.recyclerview's RecyclerView: a vertical list/grid that makes one view per item and scrolls by drag.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Any data change rebuilds every item view from scratch, unlike the library, which
            // rebinds and recycles holders.
            rebuild();
        }
    };
    private final int touchSlop;
    private int contentHeight;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void setAdapter(Adapter<?> newAdapter) {
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        scrollTo(0, 0);
        rebuild();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    /**
     * The children are the item views in adapter order, so a child's index is its position.
     */
    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    public int getChildLayoutPosition(View child) {
        return getChildAdapterPosition(child);
    }

    /**
     * One child is made per item and nothing is recycled, so a 99-item adapter yields 99 children.
     * The library keeps views only for the items on screen.
     */
    private void rebuild() {
        removeAllViews();
        if (adapter != null) {
            addItems(adapter);
        }
        requestLayout();
    }

    private <VH extends ViewHolder> void addItems(Adapter<VH> a) {
        for (int i = 0; i < a.getItemCount(); i++) {
            // viewType is always 0, since the adapter here has no getItemViewType, unlike the
            // library.
            VH holder = a.onCreateViewHolder(this, 0);
            holder.position = i;
            a.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        // Only a GridLayoutManager's span count is read. This view places the items itself, and
        // any other manager gives one column; in the library, the layout manager does the placing.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        Rect offsets = new Rect();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            int col = i % span;
            if (col == 0) {
                y += rowHeight;
                rowHeight = 0;
            }
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Room around the cell: margins plus every decoration's offsets.
            int left = lp.leftMargin;
            int top = lp.topMargin;
            int right = lp.rightMargin;
            int bottom = lp.bottomMargin;
            for (ItemDecoration decor : decorations) {
                offsets.setEmpty();
                decor.getItemOffsets(offsets, child, this, state);
                left += offsets.left;
                top += offsets.top;
                right += offsets.right;
                bottom += offsets.bottom;
            }
            int cell = MeasureSpec.makeMeasureSpec(inner / span, MeasureSpec.EXACTLY);
            child.measure(getChildMeasureSpec(cell, left + right, lp.width),
                    getChildMeasureSpec(MeasureSpec.UNSPECIFIED, top + bottom, lp.height));
            lp.left = getPaddingLeft() + col * inner / span + left;
            lp.top = y + top;
            if (child.getVisibility() != GONE) {
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + top + bottom);
            }
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, Math.max(resolveSize(contentHeight, heightSpec), getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
        scrollTo(0, clampScroll(getScrollY()));
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, contentHeight - getHeight()));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (ItemDecoration decor : decorations) {
            decor.onDrawOver(canvas, this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag(ev);
        return true;
    }

    /**
     * Follows a vertical drag; it starts past the touch slop when there is more to show.
     */
    private boolean drag(MotionEvent ev) {
        float y = ev.getY();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastY = y;
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && dragging) {
            scrollTo(0, clampScroll(getScrollY() + Math.round(lastY - y)));
            lastY = y;
        } else if (action == MotionEvent.ACTION_MOVE && Math.abs(y - lastY) > touchSlop && contentHeight > getHeight()) {
            dragging = true;
            lastY = y;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Releasing stops the scroll at once with no fling, unlike the library.
            dragging = false;
        }
        return dragging;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * left and top: where onMeasure placed the item view.
     */
    public static class LayoutParams extends MarginLayoutParams {
        int left;
        int top;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : observers) {
                o.onChanged();
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }
    }
}
