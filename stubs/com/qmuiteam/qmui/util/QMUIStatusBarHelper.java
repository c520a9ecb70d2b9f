// Stand-in for QMUI's QMUIStatusBarHelper: a light status bar has dark icons, a dark one light icons.
package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.view.View;

@SuppressWarnings("deprecation")
public final class QMUIStatusBarHelper {
    /**
     * QMUI returns a boolean for whether it worked; this stub returns nothing.
     */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
