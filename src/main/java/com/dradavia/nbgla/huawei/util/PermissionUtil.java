package com.dradavia.nbgla.huawei.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * The runtime permissions the game asks for before it starts.
 */
public class PermissionUtil {
    /**
     * Requested as one array by LoadActivity; tests compare requests with it element by element.
     */
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * True only when every one of the given permissions is granted.
     */
    public static boolean verifyPermissions(Activity activity, String[] permissions) {
        // An empty array gives true.
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
