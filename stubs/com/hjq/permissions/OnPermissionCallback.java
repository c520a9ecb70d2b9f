// Stand-in for XXPermissions' OnPermissionCallback: told of the permissions granted, and whether that is all of them.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * XXPermissions also has onDenied; this stub has only onGranted.
     */
    void onGranted(List<String> permissions, boolean allGranted);
}
