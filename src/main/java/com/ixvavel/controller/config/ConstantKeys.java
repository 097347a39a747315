/*
 * Holds int constants inside source-retained annotation interfaces, so the annotations are dropped
 * at compile time while the constants stay usable as named values. PlayerType, VideoControlType
 * and PlayModeType declare no constants.
 */
package com.ixvavel.controller.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ConstantKeys {
    public ConstantKeys() {
        super();
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface Loading {
        int LOADING_QQ = 2;
        int LOADING_RING = 1;
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface BatterMode {
        /**
         * Charging is 80 and full is 81; levels 10, 20, 50, 80 and 100 take 82 through 86 in
         * rising order.
         */
        int BATTERY_10 = 82;
        int BATTERY_100 = 86;
        int BATTERY_20 = 83;
        int BATTERY_50 = 84;
        int BATTERY_80 = 85;
        int BATTERY_CHARGING = 80;
        int BATTERY_FULL = 81;
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface PlayerType {
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface VideoControlType {
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface PlayModeType {
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface VideoPlayerType {
        /**
         * Codes run from 1 to 4 but not in name order.
         */
        int TYPE_EXO = 3;
        int TYPE_IJK = 1;
        int TYPE_NATIVE = 2;
        int TYPE_RTC = 4;
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface VideoControl {
        /**
         * Control codes span 2005 to 2010 and do not overlap the 1001 to 1003 play modes.
         */
        int AUDIO = 2006;
        int DOWNLOAD = 2005;
        int HOR_AUDIO = 2010;
        int MENU = 2008;
        int SHARE = 2007;
        int TV = 2009;
    }

    @Retention(value=RetentionPolicy.SOURCE)
    public @interface PlayMode {
        int MODE_FULL_SCREEN = 1002;
        int MODE_NORMAL = 1001;
        int MODE_TINY_WINDOW = 1003;
    }
}
