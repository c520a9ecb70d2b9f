// Stand-in for XXPermissions: isGranted() checks; with(activity).permission(...).request(callback) asks.
package com.hjq.permissions;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import java.util.Arrays;

public final class XXPermissions {
    private final Activity activity;
    private String[] permissions;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // all-files access goes by the app op
            int mode = permission.endsWith("MANAGE_EXTERNAL_STORAGE")
                    ? context.getSystemService(AppOpsManager.class).unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, context.getApplicationInfo().uid, context.getPackageName())
                    : AppOpsManager.MODE_DEFAULT;
            if (mode == AppOpsManager.MODE_DEFAULT
                    ? context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    : mode != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }

    public void request(OnPermissionCallback callback) {
        // This stub always opens the all-files-access settings screen, whatever permissions were
        // named, and calls back only if all are granted on the next resume; XXPermissions itself
        // requests the named permissions and also reports denials.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 1025);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                activity.unregisterActivityLifecycleCallbacks(this);
                if (isGranted(activity, permissions)) {
                    callback.onGranted(Arrays.asList(permissions), true);
                }
            }

            public void onActivityCreated(Activity a, Bundle state) {}
            public void onActivityStarted(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
    }
}
