// Stand-in for Huawei's anti-addiction callback of the game services.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
