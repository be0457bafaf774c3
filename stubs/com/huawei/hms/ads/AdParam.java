// Stand-in for Huawei's ad request parameters; the stand-in network takes every request as it is.
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
