// Stand-in for Huawei's reward granted by a reward ad.
package com.huawei.hms.ads.reward;

public class Reward {
}
