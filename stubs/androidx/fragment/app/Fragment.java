// Stand-in for androidx.fragment's Fragment: a view-owning part that a FragmentTransaction adds to an activity.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * FragmentTransaction.add sets host and view.
 */
public class Fragment {
    FragmentActivity host;
    View view;

    public final FragmentActivity getActivity() {
        return host;
    }

    public final boolean isAdded() {
        return host != null;
    }

    public Context getContext() {
        return host;
    }

    /**
     * With no host this throws NullPointerException, where the library throws
     * IllegalStateException for a fragment that is not attached.
     */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy() {
    }
}
