// Stand-in for androidx.fragment's FragmentActivity: an Activity whose FragmentManager shows Fragments in its containers.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fragments get only onDestroy here, and no other lifecycle callbacks.
        for (Fragment fragment : fragmentManager.added) {
            fragment.onDestroy();
        }
    }
}
