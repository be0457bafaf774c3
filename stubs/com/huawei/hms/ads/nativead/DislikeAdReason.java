// Stand-in for Huawei's reason a user gives for disliking a native ad.
package com.huawei.hms.ads.nativead;

public interface DislikeAdReason {
}
