// Stand-in for androidx.recyclerview's LinearLayoutManager: RecyclerView lays items out one per row.
package androidx.recyclerview.widget;

import android.content.Context;

/** A vertical list: one item per row. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }

    @Override
    int columns() {
        return 1;
    }
}
