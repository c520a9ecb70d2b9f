// Stand-in for androidx.recyclerview's GridLayoutManager: RecyclerView lays items out in spanCount equal columns.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // Unlike the library, a span count below 1 is accepted without an exception.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
