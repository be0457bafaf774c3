// Stand-in for Huawei's floating game button: it keeps shown or hidden, and logs each call.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    private static boolean shown;

    public void showFloatWindow() {
        setShown(true);
    }

    public void hideFloatWindow() {
        setShown(false);
    }

    private static void setShown(boolean show) {
        shown = show;
        Log.i("BuoyClient", show ? "float window shown" : "float window hidden");
    }
}
