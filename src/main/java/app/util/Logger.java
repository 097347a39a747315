/*
 * Thin wrapper over android.util.Log with a global enabled switch and the default tag "g". Debug
 * and info output is dropped while enabled is false, but error and logStackTrace always reach Log.
 * The remaining methods are extra names that forward to debug or logDebug.
 */
package app.util;

import android.util.Log;

public final class Logger {

    public static final String TAG = "g";

    public static boolean enabled = true;

    public static void debug(String msg) {
        if (Logger.enabled)
            Logger.logDebug(TAG, msg);
    }

    public static void logDebug(String tag, String msg) {
        if (Logger.enabled)
            Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (Logger.enabled)
            Log.i(tag, msg);
    }

    public static void error(String msg) {
        Logger.logError(TAG, msg);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void logStackTrace() {
        // A new Throwable captures the current call stack without being thrown, and it is logged
        // at debug level under TAG.
        final String stackTraceString = Log.getStackTraceString(new Throwable());
        Log.d(TAG, stackTraceString);
    }

    // The names some callers use: log and a tagless logDebug are debug, logWithTag and d are
    // logDebug.
    public static void log(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logWithTag(String tag, String msg) {
        logDebug(tag, msg);
    }

    public static void d(String tag, String msg) {
        logDebug(tag, msg);
    }

    /** The tagged form LoginActivity calls. */
    public static void log(String tag, String msg) {
        logDebug(tag, msg);
    }
}
