/*
 * At process start, before any activity runs, registers the application with Huawei Mobile
 * Services and then initializes the Huawei ads SDK.
 */
package com.dradavia.nbgla.huawei;

import android.app.Application;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        HuaweiMobileServicesUtil.setApplication(this);
        // 初始化SDK
        HwAds.init(this);
    }
}
