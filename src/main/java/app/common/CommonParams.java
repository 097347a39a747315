/*
 * Collects one map of app and device fields, built once from the static fields and DeviceIdUtil
 * lookups, then reused with only user_id updated. context must be assigned before any call,
 * because the device id, version and MAC lookups and DeviceStorage all read it. appId is copied
 * into the map on the first getParams call, so a later change to it does not reach the map.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.DeviceIdUtil;
import app.device.DeviceStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CommonParams {

    public static Context context;
    public static String userId;
    public static String appId;
    public static Map<String, String> params;

    /**
     * Every call returns the same mutable map instance, so a change one caller makes is seen by
     * all others.
     */
    public static synchronized Map<String, String> getParams() {
        if (params == null) {
            synchronized (CommonParams.class) {
                if (params == null) {
                    params = new HashMap<>();
                    params.put("appid", appId);
                    params.put("deviceId", getDeviceId());
                    params.put("version", "1.1.0");
                    params.put("vcode", DeviceIdUtil.getVersionCode(context));
                    params.put("vname", getVersionName());
                    params.put("mac", DeviceIdUtil.getMac(context));
                    params.put("model", DeviceIdUtil.getModel());
                    params.put("brand", DeviceIdUtil.getBrand());
                }
            }
        }
        // The user id can change, so it is refreshed on every call
        params.put("user_id", userId == null ? "" : userId);
        return params;
    }

    public static String getDeviceId() {
        try {
            return DeviceIdUtil.getDeviceId(context);
        } catch (Exception e) {
            // If the lookup throws, a random UUID with its dashes removed (32 hex characters) is
            // saved, so a later DeviceIdUtil.getDeviceId call finds it (longer than 5) and returns
            // it.
            String str = UUID.randomUUID().toString().replace("-", "");
            DeviceStorage.putValue(DeviceStorage.StorageKey.KEY_DEVICE_ID, str);
            return str;
        }
    }

    private static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found, the numeric version code string is used, which is
            // itself empty if that lookup also fails.
            return DeviceIdUtil.getVersionCode(context);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getUserId() {
        return userId;
    }
}
