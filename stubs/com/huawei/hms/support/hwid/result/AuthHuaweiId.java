// Stand-in for Huawei's signed-in account.
package com.huawei.hms.support.hwid.result;

/**
 * Keeps only an open id, unlike Huawei's.
 */
public class AuthHuaweiId {
    private final String openId;

    public AuthHuaweiId(String openId) {
        this.openId = openId;
    }

    @Override
    public String toString() {
        return "AuthHuaweiId{openId=" + openId + "}";
    }
}
