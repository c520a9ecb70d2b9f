package com.talbetro.thric.util;

import android.app.Activity;

import d.c.a.j;

/**
 * Runs an action that needs permissions: at once when they are held, otherwise after asking
 * through XXPermissions and only once they are granted. A refusal does nothing.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        if (j.d(activity, permissions)) {
            onGranted.run();
        } else {
            j.request(activity, onGranted, permissions);
        }
    }
}
