// Stand-in for Huawei's media of a native ad: the stand-in ads carry a plain picture, no video.
package com.huawei.hms.ads.nativead;

public class MediaContent {
}
