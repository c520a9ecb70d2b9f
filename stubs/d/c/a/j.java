// Stand-in for XXPermissions (obfuscated j): d() checks permissions; request() asks for all-files access.
package d.c.a;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public final class j {
    private static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    /** The request code BaseActivity.onActivityResult expects back from the settings screen. */
    private static final int REQUEST_CODE = 1025;

    private j() {
    }

    /** Whether every permission is held; all-files access is checked as on API 30+ (see isExternalStorageManager). */
    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean held = MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30
                    ? isExternalStorageManager(context)
                    : context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            if (!held) {
                return false;
            }
        }
        return true;
    }

    /**
     * What Environment.isExternalStorageManager() decides (the app op, or the permission when the
     * op is at its default), asked directly: that method first looks up the primary external
     * volume, which Robolectric does not have, and fails there.
     */
    private static boolean isExternalStorageManager(Context context) {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context.getApplicationInfo().uid, context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_DEFAULT
                && context.checkSelfPermission(MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the system's all-files access screen for this app (request code 1025) and, when the
     * activity is resumed again, runs {@code onGranted} if the permissions are now held; refused,
     * nothing happens. Only MANAGE_EXTERNAL_STORAGE is asked this way (the app asks for no other).
     */
    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            try { // some devices offer only the list of all apps
                activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION), REQUEST_CODE);
            } catch (ActivityNotFoundException none) {
                System.out.println("XXPermissions stand-in: no settings screen for " + MANAGE_EXTERNAL_STORAGE);
                return;
            }
        }
        Application.ActivityLifecycleCallbacks back = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity) {
                    unregister(activity, this);
                    if (d(activity, permissions)) {
                        onGranted.run();
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    unregister(activity, this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        };
        if (Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(back);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(back);
        }
    }

    private static void unregister(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        if (Build.VERSION.SDK_INT >= 29) {
            activity.unregisterActivityLifecycleCallbacks(callbacks);
        } else {
            activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        }
    }
}
