// Stand-in for ButterKnife's DebouncingOnClickListener: one click per main-looper turn across all bound views.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static boolean enabled = true;
    private static Handler main;

    @Override
    public final void onClick(View v) {
        if (main == null || main.getLooper() != Looper.getMainLooper()) {
            main = new Handler(Looper.getMainLooper());
        }
        // main posts only the re-enabling; none queued means it was lost (e.g. a test's looper reset)
        if (enabled || !main.hasMessages(0)) {
            enabled = false;
            main.post(() -> enabled = true);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
