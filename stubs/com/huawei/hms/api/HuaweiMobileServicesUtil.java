// Stand-in for Huawei Mobile Services' setup: the stand-ins need no set-up, so it only logs.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    public static void setApplication(Application app) {
        Log.i("HMS", "setApplication: " + app.getPackageName());
    }
}
