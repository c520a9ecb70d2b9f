// Stand-in for androidx.fragment's FragmentActivity: an Activity that shows Fragments in its containers.
package androidx.fragment.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<Integer> containerIds = new ArrayList<>();

    /** Makes the fragment's view the first time, shows it and hides the other fragments' views in that container. */
    public void showFragment(int containerId, Fragment fragment) {
        ViewGroup container = findViewById(containerId);
        if (!fragments.contains(fragment)) {
            fragment.host = this;
            View v = fragment.onCreateView(getLayoutInflater(), container, null);
            fragment.view = v;
            fragment.onViewCreated(v, null);
            if (v != null) {
                container.addView(v, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            fragments.add(fragment);
            containerIds.add(containerId);
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (containerIds.get(i) == containerId && f.view != null) {
                f.view.setVisibility(f == fragment ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Fragment f : fragments) {
            f.onDestroy();
        }
    }
}
