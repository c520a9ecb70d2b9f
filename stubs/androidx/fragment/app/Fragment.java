// Stand-in for androidx.fragment's Fragment: a view-owning part hosted by FragmentActivity.showFragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The host sets itself and the view in FragmentActivity.showFragment; the fragment only makes its
 * view (onCreateView), finishes it (onViewCreated) and hears onDestroy from the host.
 */
public class Fragment {
    FragmentActivity host;
    View view;

    /** The activity showing this fragment, or null before it is shown. */
    public final FragmentActivity getActivity() {
        return host;
    }

    /** The host activity as a Context, or null before it is shown. */
    public Context getContext() {
        return host;
    }

    /** The view made by onCreateView, or null before it is shown. */
    public View getView() {
        return view;
    }

    /** Hands on to the host activity. */
    public void startActivity(Intent intent) {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity");
        }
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
