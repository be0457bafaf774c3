// Stand-in for Huawei's ads SDK entry point: the stand-in network needs no set-up, so init only logs.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;

public class HwAds {
    public static void init(Context context) {
        Log.i("HwAds", "init");
    }
}
