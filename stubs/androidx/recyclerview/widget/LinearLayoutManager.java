// Stand-in for androidx.recyclerview's LinearLayoutManager: RecyclerView lays items out one per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
