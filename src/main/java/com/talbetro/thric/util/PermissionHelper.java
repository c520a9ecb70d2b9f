/*
 * Wraps XXPermissions so callers pass a single Runnable. It runs synchronously when every
 * permission is already held and from the request callback when all are granted. It does not run
 * when only some are granted.
 */
package com.talbetro.thric.util;

import android.app.Activity;

import com.hjq.permissions.XXPermissions;

/**
 * Runs onGranted at once if the permissions are held, else only once they are granted on request.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            onGranted.run();
        } else {
            XXPermissions.with(activity).permission(permissions).request((granted, all) -> {
                if (all) {
                    onGranted.run();
                }
            });
        }
    }
}
