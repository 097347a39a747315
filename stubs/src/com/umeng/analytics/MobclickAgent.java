package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (no registry serves the SDK). Holds only the
 * members app/util/UmengAnalytics calls; events go to the log and nowhere else.
 */
public final class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /**
     * Only logs; the Umeng SDK records sessions for upload.
     */
    public static void onResume(Context context) {
        Log.v("MobclickAgent", "onResume " + context);
    }

    public static void onPause(Context context) {
        Log.v("MobclickAgent", "onPause " + context);
    }

    public static void onPageStart(String pageName) {
        Log.v("MobclickAgent", "onPageStart " + pageName + " mode=" + pageMode);
    }

    public static void onPageEnd(String pageName) {
        Log.v("MobclickAgent", "onPageEnd " + pageName);
    }

    public static void onKillProcess(Context context) {
        Log.v("MobclickAgent", "onKillProcess");
    }
}
