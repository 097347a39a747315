/*
 * Writes error and debug messages under one fixed tag, and only after enabled is set to true;
 * until then every message is dropped.
 */
package app.device;

import android.util.Log;

public class Logger {
    public static boolean enabled = false;

    public static void logError(String msg) {
        if (enabled)
            Log.e("YSTSDK", msg);
    }

    public static void logDebug(String msg) {
        if (enabled)
            Log.d("YSTSDK", msg);
    }
}
