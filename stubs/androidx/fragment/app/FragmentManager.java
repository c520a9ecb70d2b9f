// Stand-in for androidx.fragment's FragmentManager: the Fragments added to one activity's containers.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    final FragmentActivity host;
    final List<Fragment> added = new ArrayList<>();

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /**
     * There is no back stack, tag or fragment lookup, unlike the library.
     */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }
}
