// Stand-in for androidx.fragment's FragmentTransaction: add, show and hide, run in order on the main thread after commit.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Makes the fragment's view and puts it in the container.
     */
    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        // Adding the same fragment twice puts it in the list twice and adds a second view, where
        // the library throws IllegalStateException.
        ops.add(() -> {
            FragmentActivity host = manager.host;
            ViewGroup container = host.findViewById(containerViewId);
            fragment.host = host;
            manager.added.add(fragment);
            fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
            fragment.onViewCreated(fragment.view, null);
            if (fragment.view != null) {
                container.addView(fragment.view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        return setVisibility(fragment, View.VISIBLE);
    }

    public FragmentTransaction hide(Fragment fragment) {
        return setVisibility(fragment, View.GONE);
    }

    private FragmentTransaction setVisibility(Fragment fragment, int visibility) {
        ops.add(() -> {
            if (fragment.view != null) {
                fragment.view.setVisibility(visibility);
            }
        });
        return this;
    }

    /**
     * Schedules the operations; no back stack, so -1.
     */
    public int commit() {
        // A second commit runs the operations again, where the library throws
        // IllegalStateException for a repeated commit.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Runnable op : ops) {
                op.run();
            }
        });
        return -1;
    }
}
