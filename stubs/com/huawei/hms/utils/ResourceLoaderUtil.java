// Stand-in for Huawei Mobile Services' resource loader: the stand-ins load no resources of their own,
// so the context it is handed is not needed.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    public static void setmContext(Context context) {
    }
}
