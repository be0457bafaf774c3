// Stand-in for Huawei Mobile Services' resource loader: it only keeps the context it is handed.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context ctx) {
        context = ctx;
    }
}
