/*
 * Reads strings and colors from the app's resources through AppContext.getApplication, turning any
 * failure into an empty string or color 0, and supplies the network-error title and subtitle
 * texts. The remaining methods are extra names for the same lookups.
 */
package app.util;

import com.ixvavel.base.R;

/**
 * 资源工具
 */
public class ResourceUtils {
    public static String getString2(int res) {
        try {
            return AppContext.getApplication().getString(res);
        } catch (Throwable e) {
        }
        return "";
    }

    public static int getColor2(int res) {
        try {
            // Color 0 is fully transparent, so a failed lookup looks the same as a transparent
            // color.
            return AppContext.getApplication().getResources().getColor(res);
        } catch (Throwable e) {
        }
        return 0;
    }

    public static String getNetErrorTitle() {
        return getString2(R.string.def_error_net_title);
    }

    public static String getNetErrorSubTitle() {
        return getString2(R.string.def_error_net_sub_title);
    }

    // The names some callers use for the three above.
    public static int getColor(int res) {
        return getColor2(res);
    }

    public static String getDefErrorNetTitle() {
        return getNetErrorTitle();
    }

    public static String getDefErrorNetSubTitle() {
        return getNetErrorSubTitle();
    }
}
