/*
 * Holds compile-time constants shared across the app: preference-style string keys, integer
 * command codes, flag strings, platform codes and ad slot identifiers grouped per ad platform in
 * nested classes. Nothing here holds state or logic; other classes read these values directly.
 */
package com.dradavia.nbgla.huawei;

public class Const {
    /**
     * A boxed Boolean rather than a primitive; it is final and non-null, so unboxing it in a
     * condition cannot throw.
     */
    public static final Boolean IS_TEST = false;

    public static final String LAST_LOGIN_TIME = "last_login_time";
    public static final String GAME_TIME = "game_time";
    /**
     * Ad display commands use codes 6 to 11, which do not overlap the native command codes 1 to 5,
     * so one int identifies one command across both groups.
     */
    public static final int CMD_CLOSE_VIEDO = 8;
    public static final int CMD_CLOSE_INTERSTITIAL = 9;
    public static final int CMD_HIDE_BANNER = 11;
    public static final int CMD_SHOW_BANNER = 10;
    public static final int CMD_SHOW_VIEDO = 6;
    public static final int CMD_SHOW_INTERSTITIAL = 7;

    public static final String CMD = "cmd";
    public static final String EXIT = "exit";

    public static final String KEY_IS_NATIVE = "native";

    public static final int NATIVE_CMD_INIT = 1;
    public static final int NATIVE_CMD_INIT_AD = 2;

    public static final int NATIVE_CMD_HIDE_COVER = 3;
    public static final int NATIVE_CMD_VIBRATE = 4;
    public static final int NATIVE_CMD_SHOW_MORE = 5;

    public static final String FLAG = "flag";
    /**
     * Flags are the strings "1" and "0", not booleans, so comparisons must use string equality.
     */
    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";

    public class PLAT_FLAG {
        public static final int PLAT_DEFAULT = 100;
        public static final int PLAT_TT = 101;

        public static final String BANNER = "j1pcnpx5tu";
        public static final String INTERSTITIAL = "u7m3hc4gvm";
        public static final String VEDIO = "e7hm5vx799";
    }

    public class PLAT_TT {
        public static final String SPLASH_ID = "887354460";

        public static final String VEDIO_ID = "945336955";
        public static final String FULL_VEDIO_ID = "945235771";

        public static final String BANNER_ID = "945336948";
        public static final String INTERSTITIAL_ID = "945336951";

        public static final String APP_ID = "YOUR_TT_APP_ID";
    }

    /**
     * These nested classes are inner rather than static, but since they hold only compile-time
     * constants they are read as Const.PLAT_AD.X with no instance.
     */
    public class PLAT_AD {
        public static final String VEDIO_ID = "v89vysoe4o";
        public static final String SPLASH_ID = "t6hethwzit";
        public static final String BANNER_ID = "x1slrs6g48";
        public static final String INTERSTITIAL_ID = "q65finw8kj";
        public static final String NATIVE_INTERSTITIAL = "q2dz8t41e6";
        public static final String APP_ID = "YOUR_HUAWEI_APP_ID";
    }
}
