// Stand-in for XXPermissions (obfuscated j): d() checks and request() asks for permissions.
package d.c.a;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public final class j {
    public static boolean d(Context context, String... permissions) {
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

    public static void request(Activity activity, Runnable onGranted, String... permissions) {
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), 1025);
        activity.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity a) {
                activity.unregisterActivityLifecycleCallbacks(this);
                if (d(activity, permissions)) {
                    onGranted.run();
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
