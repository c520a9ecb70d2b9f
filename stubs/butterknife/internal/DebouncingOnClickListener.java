// Stand-in for ButterKnife's DebouncingOnClickListener: one click per main-looper turn across all bound views.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    private static final int WHAT_ENABLE = 0x42;
    /** Shared by every listener: a click disables all until the main looper runs ENABLE_AGAIN. */
    private static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static Handler main;

    @Override
    public final void onClick(View v) {
        Handler h = mainHandler();
        if (!enabled && !h.hasMessages(WHAT_ENABLE)) {
            enabled = true; // the queue holding ENABLE_AGAIN was cleared (e.g. a test's looper reset)
        }
        if (enabled) {
            enabled = false;
            Message m = Message.obtain(h, ENABLE_AGAIN);
            m.what = WHAT_ENABLE;
            h.sendMessage(m);
            doClick(v);
        }
    }

    public abstract void doClick(View v);

    private static Handler mainHandler() {
        Looper looper = Looper.getMainLooper();
        if (main == null || main.getLooper() != looper) {
            main = new Handler(looper);
        }
        return main;
    }
}
