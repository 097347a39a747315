package device;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.common.CommonParams;
import app.device.DeviceIdUtil;

/**
 * Device and app facts for AppContext, which sends them as request headers and web page
 * parameters. AppContext's getter names and the header names it fills disagree in one steady
 * pattern (HeaderInterceptor, ApiUrls and the web page bridge all pair them the same way); each
 * value here is what its header names: getOaid is the app's version code ("vcode"), getAndroidId
 * its version name ("vname"), getVersionName the brand, getOsVersion the model, getSerial the
 * Android release ("androidVersion") and getVersionCode the SDK level ("sdkInt"). None is null:
 * OkHttp refuses a null header.
 */
public final class DeviceInfo {
    /**
     * Holds static getters only.
     */
    private DeviceInfo() {
    }

    /** The device id ("deviceId"), kept in the device store that CommonParams' context opens. */
    public static String getImei(Application app) {
        // A null app yields empty strings throughout, because a header value may not be null.
        if (app == null) {
            return "";
        }
        // Sets the shared context only when it is unset, so that getDeviceId can open its store. A
        // context that is already set is kept.
        if (CommonParams.context == null) {
            CommonParams.context = app;
        }
        return CommonParams.getDeviceId();
    }

    /** The MAC address ("mac"). */
    public static String getMacAddress(Application app) {
        return app == null ? "" : DeviceIdUtil.getMac(app);
    }

    /** The app's version code ("vcode"). */
    public static String getOaid(Application app) {
        return app == null ? "" : DeviceIdUtil.getVersionCode(app);
    }

    /** The app's version name ("vname"). */
    public static String getAndroidId(Application app) {
        if (app == null) {
            return "";
        }
        // Any failure reading the package info, including a missing package name, yields an empty
        // version name.
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            // versionName is null when the manifest sets none.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The brand ("brand"). */
    public static String getVersionName() {
        return DeviceIdUtil.getBrand();
    }

    /** The model ("model"). */
    public static String getOsVersion() {
        return DeviceIdUtil.getModel();
    }

    /** The Android release ("androidVersion"). */
    public static String getSerial() {
        // The null check keeps the header value non-null.
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** The SDK level ("sdkInt"). */
    public static int getVersionCode() {
        return Build.VERSION.SDK_INT;
    }
}
