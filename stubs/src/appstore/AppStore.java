package appstore;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the channel's app store, through which the app is updated (ChannelStrategyHolder's
 * checkUpdate and startUpdate); the store is outside the project. Its latest version of the app is
 * the Java system property {@link #VERSION_PROPERTY}; unset, it holds no newer version and there is
 * no update. Opening the store page only logs.
 */
public final class AppStore {
    public static final String VERSION_PROPERTY = "ixvavel.storeVersion";

    private AppStore() {
    }

    /** The latest version the store holds, "" when the setting is unset. */
    public static String latestVersion() {
        return System.getProperty(VERSION_PROPERTY, "").trim();
    }

    /** Whether the store's latest version is newer than {@code installed}, compared number by number. */
    public static boolean isNewer(String installed) {
        if (latestVersion().isEmpty()) {
            return false;
        }
        String[] latest = latestVersion().split("\\."), own = installed.split("\\.");
        for (int i = 0; i < Math.max(latest.length, own.length); i++) {
            int diff = number(latest, i) - number(own, i);
            if (diff != 0) {
                return diff > 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** What the store says of its latest version. */
    public static String releaseNotes() {
        return "应用商店已上架新版本 " + latestVersion() + "。";
    }

    /** Hands the update to the store, which would open the app's page there. */
    public static void openStorePage(Activity activity) {
        Log.i("AppStore", "opens the store page of " + activity.getPackageName() + " for version " + latestVersion());
    }
}
