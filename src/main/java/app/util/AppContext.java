/*
 * Process-wide static holder for the Application, a main-thread Handler, and device and app
 * identifiers. init stores the Application and creates the Handler; before that, getApplication
 * falls back to utilcode's Utils.getApp. Each identifier getter asks DeviceInfo only while its
 * cached static field is empty (or 0 for versionCode) and keeps the answer. The token is read from
 * SpUtils' default preferences instead and cached once it is non-null.
 */
package app.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import device.DeviceInfo;

public class AppContext {

    public static Application application;  //全局应用程序 Context
    public static Handler mainHandler;
    public static String imei;
    public static String oaid;
    public static String androidId;
    public static String macAddress;
    public static String versionName;
    public static String osVersion;
    public static String token;
    public static int versionCode;
    public static String serial;
    public static String channel;


    public static String getSerial(){
        // An empty answer from DeviceInfo is not remembered as empty: every call asks again until
        // a non-empty value is cached; the other string getters behave the same way.
        if(TextUtils.isEmpty(serial)){
            serial = DeviceInfo.getSerial();
        }
        return serial;
    }

    /**
     * 获取全局 Application
     *
     * @return Application
     */
    public static Application getApplication() {
        // Lets callers get an Application before init has run, through utilcode's own registry.
        return application == null ? Utils.getApp() : application;
    }

    /** getApplication() under the name utilcode's Utils uses. */
    public static Application getApp() {
        return getApplication();
    }

    public static String getVersionName(){
        if (TextUtils.isEmpty(versionName)) {
            versionName= DeviceInfo.getVersionName();
        }
        return versionName;
    }
    public static String getImei(){
        if (TextUtils.isEmpty(imei)) {
            imei= DeviceInfo.getImei(application);
        }
        return imei;
    }
    public static String getMacAddress(){
        if (TextUtils.isEmpty(macAddress)) {
            macAddress=  DeviceInfo.getMacAddress(application);
        }
        return macAddress;
    }
    public static String getOsVersion(){
        if (TextUtils.isEmpty(osVersion)) {
            osVersion= DeviceInfo.getOsVersion();
        }
        return osVersion;
    }
    public static int getVersionCode(){
        // 0 stands for not loaded, so a real version code of 0 is fetched again on every call.
        if (versionCode == 0) {
            versionCode=DeviceInfo.getVersionCode();
        }
        return versionCode;
    }
    public static String getToken(){
        // Checks null, not empty: a stored empty string is cached and returned without rereading
        // preferences.
        if(token==null){
            token = SpUtils.getDefault().getString(SpUtils.Key.KEY_TOKEN.keyName);
        }
        return token;
    }

    /**
     * Changes only the in-memory copy; the value in preferences is not written here.
     */
    public static void setToken(String token) {
        AppContext.token = token;
    }
    public static String getOaid(){
        if (TextUtils.isEmpty(oaid)) {
            oaid= DeviceInfo.getOaid(application);
        }
        return oaid;
    }
    /** getOaid() under the name HeaderInterceptor calls. */
    public static String getOAID() {
        return getOaid();
    }

    /** getMacAddress() under the name HeaderInterceptor calls. */
    public static String getMac() {
        return getMacAddress();
    }

    public static String getAndroidId(){
        if (TextUtils.isEmpty(androidId)) {
            androidId= DeviceInfo.getAndroidId(application);
        }
        return androidId;
    }

    /**
     * A null app is logged and ignored, leaving any earlier state in place; the Handler is bound
     * to the main Looper so anything posted to it runs on the UI thread.
     */
    public static void init(Application app) {
        if (app == null) {
            Log.e("Utils", "app is null.");
            return;
        }
        application = app;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * No lazy lookup here: the value stays null until setChannel is called.
     */
    public static String getChannel() {
        return channel;
    }

    public static void setChannel(String channel) {
        AppContext.channel = channel;
    }
}
