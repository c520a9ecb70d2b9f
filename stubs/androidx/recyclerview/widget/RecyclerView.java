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
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates and binds one ViewHolder per adapter item (no recycling) whenever the adapter is set or
 * reports a change, and lays the item views out in rows of the layout manager's column count,
 * each cell inset by the sum of the decorations' item offsets. A wrap_content height is the height
 * of all rows; a bounded height keeps its size and the rows scroll vertically by touch drag.
 */
public class RecyclerView extends ViewGroup {
    private LayoutManager layoutManager;
    private Adapter<?> adapter;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };
    private final Rect offsets = new Rect();
    private int[] childLeft = new int[0];
    private int[] childTop = new int[0];
    /** Height of all rows plus the vertical padding. */
    private int contentHeight;
    private final int touchSlop;
    private float downY;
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
        invalidate();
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

    /** The adapter position of the item whose view is child, or -1 when it is no item view here. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? -1 : holder.getAdapterPosition();
    }

    /** The same as getChildAdapterPosition: the layout never lags behind the adapter here. */
    public int getChildLayoutPosition(View child) {
        ViewHolder holder = holderOf(child);
        return holder == null ? -1 : holder.getLayoutPosition();
    }

    private ViewHolder holderOf(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder;
            }
        }
        return null;
    }

    /** Drops every item view, then creates, binds and adds one per adapter item. */
    private void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = -1;
        }
        holders.clear();
        if (adapter != null) {
            createAll(adapter);
        }
        requestLayout();
        invalidate();
    }

    private <VH extends ViewHolder> void createAll(Adapter<VH> a) {
        int count = a.getItemCount();
        for (int i = 0; i < count; i++) {
            VH holder = a.onCreateViewHolder(this, a.getItemViewType(i));
            holder.position = i;
            a.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private int columns() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.columns());
    }

    /** Sums every decoration's offsets for child into the offsets field. */
    private void collectOffsets(View child) {
        int left = 0, top = 0, right = 0, bottom = 0;
        for (ItemDecoration decor : decorations) {
            offsets.set(0, 0, 0, 0);
            decor.getItemOffsets(offsets, child, this, state);
            left += offsets.left;
            top += offsets.top;
            right += offsets.right;
            bottom += offsets.bottom;
        }
        offsets.set(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getSuggestedMinimumWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        childLeft = new int[count];
        childTop = new int[count];
        int span = columns();
        int inner = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int y = getPaddingTop();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int rowStart = 0; rowStart < count; rowStart += span) {
            int rowHeight = 0;
            for (int col = 0; col < span && rowStart + col < count; col++) {
                int i = rowStart + col;
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                collectOffsets(child);
                int cellLeft = getPaddingLeft() + inner * col / span;
                int cellWidth = getPaddingLeft() + inner * (col + 1) / span - cellLeft;
                int cellSpec = MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
                int horizontal = offsets.left + offsets.right + lp.leftMargin + lp.rightMargin;
                int vertical = offsets.top + offsets.bottom + lp.topMargin + lp.bottomMargin;
                child.measure(getChildMeasureSpec(cellSpec, horizontal, lp.width),
                        getChildMeasureSpec(unspecified, vertical, lp.height));
                childLeft[i] = cellLeft + offsets.left + lp.leftMargin;
                childTop[i] = y + offsets.top + lp.topMargin;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + vertical);
            }
            y += rowHeight;
        }
        contentHeight = y + getPaddingBottom();
        int height;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                height = MeasureSpec.getSize(heightMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(contentHeight, MeasureSpec.getSize(heightMeasureSpec));
                break;
            default:
                height = contentHeight;
        }
        setMeasuredDimension(width, Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = Math.min(getChildCount(), childLeft.length);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.layout(childLeft[i], childTop[i],
                        childLeft[i] + child.getMeasuredWidth(), childTop[i] + child.getMeasuredHeight());
            }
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
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragPastSlop(y);
                if (dragging) {
                    scrollTo(0, clampScroll(getScrollY() + Math.round(lastY - y)));
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    /** Starts a drag once the finger has moved past the touch slop and there is more to show. */
    private void startDragPastSlop(float y) {
        if (!dragging && Math.abs(y - downY) > touchSlop && contentHeight > getHeight()) {
            dragging = true;
            lastY = y;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** Item view layout parameters: the margins add to the decorations' offsets. */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    /** Passed to the decorations; carries nothing here. */
    public static class State {
    }

    /** Adds room around item views and may draw over them. */
    public abstract static class ItemDecoration {
        /** Sets the room around view; none by default. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }

        /** Draws after the item views; nothing by default. */
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
        }
    }

    /** Decides the column count of the rows. */
    public abstract static class LayoutManager {
        abstract int columns();
    }

    /** Hears that the adapter's data changed. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    /** Holds one item view and the adapter position it is bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The adapter position bound to this holder, or -1 when it is bound to none. */
        public final int getAdapterPosition() {
            return position;
        }

        /** The position in the layout: the adapter position, as no update is ever pending. */
        public final int getLayoutPosition() {
            return position;
        }
    }

    /** Makes and binds item views, and tells its observers when its data changed. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) {
                o.onChanged();
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }
    }
}
