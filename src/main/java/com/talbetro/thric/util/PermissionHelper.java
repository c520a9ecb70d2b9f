package com.talbetro.thric.util;

import android.app.Activity;

import d.c.a.j;

/**
 * Runs onGranted at once if the permissions are held, else only once they are granted on request.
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
