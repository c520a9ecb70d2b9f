// Stand-in for QMUI's status bar helper (obfuscated g.l): m = light status bar (dark icons), l = dark status bar (light icons).
package com.qmuiteam.qmui.g;

import android.app.Activity;
import android.view.View;

@SuppressWarnings("deprecation")
public final class l {
    public static void m(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void l(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
