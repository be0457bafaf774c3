package com.dradavia.nbgla.huawei;

/**
 * 华为激励广告--设备定向分类
 */
public interface DeviceType {
    // 手机
    int PHONE = 4;
    // 平板等设备
    int TABLET = 5;
    // 盒子等设备
    int BOX = 7;
}
