// Stand-in for QMUI's status bar helper (obfuscated g.l): m = light status bar (dark icons), l = dark status bar (light icons).
package com.qmuiteam.qmui.g;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class l {

    private l() {
    }

    /** Light status bar: dark icons and text. */
    public static void m(Activity activity) {
        setLight(activity, true);
    }

    /** Dark status bar: light icons and text. */
    public static void l(Activity activity) {
        setLight(activity, false);
    }

    @SuppressWarnings("deprecation")
    private static void setLight(Activity activity, boolean light) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
                controller.setSystemBarsAppearance(light ? mask : 0, mask);
            }
        }
    }
}
