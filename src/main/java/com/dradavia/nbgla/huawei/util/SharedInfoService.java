/*
 * Keeps the user's agreement flag in the app's private preferences file so that it survives
 * restarts. getInstance builds a fresh wrapper on each call, and every wrapper reads and writes
 * that same named file.
 */
package com.dradavia.nbgla.huawei.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app remembers between launches, kept in SharedPreferences.
 */
public class SharedInfoService {
    private static final String PREFS_NAME = "shared_info";
    private static final String KEY_IS_AGREE_PROTOCOL = "is_agree_protocol";

    private final SharedPreferences preferences;

    private SharedInfoService(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        return new SharedInfoService(context);
    }

    public boolean getIsAgreeProtocol() {
        // Returns false when the key was never written, so a first launch counts as not agreed.
        return preferences.getBoolean(KEY_IS_AGREE_PROTOCOL, false);
    }

    public void setIsAgreeProtocol(boolean isAgree) {
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        preferences.edit().putBoolean(KEY_IS_AGREE_PROTOCOL, isAgree).apply();
    }
}
