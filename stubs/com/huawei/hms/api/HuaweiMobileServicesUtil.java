// Stand-in for Huawei Mobile Services' setup: it only keeps the application it is handed.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
        Log.i("HMS", "setApplication: " + app.getPackageName());
    }
}
