/*
 * Derives a device identity from build and hardware data and keeps it through DeviceStorage.
 * getDeviceId hashes brand, model, build serial, the CPU serial from /proc/cpuinfo and the first
 * MAC found, then stores the hash so later calls read it back. getMac tries eth0, wlan0, the Wi-Fi
 * service and an efuse sysfs file in that order. The first three keep a found value in static
 * fields, so a non-empty MAC is looked up only once per process. Most lookups catch their errors
 * and return an empty or fallback value.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;

public class DeviceIdUtil {

    public static final String TAG = "b";

    public static String getCpuSerial() {
        try {
            // Runs a shell process that prints the kernel CPU info, and reads at most 99 lines of
            // its output (i runs from 1 to 99).
            Process exec = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader inputStreamReader = new InputStreamReader(exec.getInputStream());
            LineNumberReader lineNumberReader = new LineNumberReader(inputStreamReader);
            for (int i = 1; i < 100; i++) {
                String line = lineNumberReader.readLine();
                if (line == null) {
                    break;
                }
                // The first line containing Serial wins, and the text after its first colon is
                // trimmed, e.g. "Serial\t: 00ab12cd" gives "00ab12cd".
                if (line.contains("Serial")) {
                    return line.substring(line.indexOf(":") + 1, line.length()).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The fallback is reached when the output ends, no Serial line is found within the lines
        // read, or reading fails.
        return "0000000000000000";
    }

    /**
     * Returns the first line without its terminator, or empty when the file is missing, the file
     * is empty or anything is thrown. The finally block closes the reader whenever one was opened.
     */
    public static String readFirstLine(String filename) {
        BufferedReader bufferedReader = null;
        try {
            if (new File(filename).exists()) {
                String result;
                bufferedReader = new BufferedReader(new FileReader(filename));
                result = bufferedReader.readLine();
                if (result == null) {
                    result = "";
                }
                return result;
            }
            // file not exists, return empty
            return "";
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Per-process caches filled by the MAC getters. An empty string means nothing has been found
     * yet, so a failed lookup is tried again on the next call.
     */
    public static String eth0Mac = "";
    public static String wlan0Mac = "";
    public static String wifiMac = "";
    public static String efuseMac = "";

    /**
     * Writes each byte as two lowercase hex digits followed by a colon, then drops the last colon,
     * e.g. {0x0a, (byte) 0xff} gives "0a:ff:" and then "0a:ff". Null or empty input gives empty.
     */
    public static String formatMac(byte[] macBytes) {
        try {
            if (macBytes != null && macBytes.length > 0) {
                StringBuilder sb = new StringBuilder();
                for (byte b : macBytes) {
                    sb.append(String.format("%02x:", b));
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        return "";
    }

    public static String getDeviceId(Context context) {
        String deviceId = DeviceStorage.getValue(DeviceStorage.StorageKey.KEY_DEVICE_ID, "");
        // A stored id longer than 5 characters is reused as is. Anything shorter, or nothing
        // stored, is rebuilt from hardware data and overwritten.
        if (TextUtils.isEmpty(deviceId) || deviceId.length() <= 5) {
            try {
                String cpu = getCpuSerial();
                String mac = getMac(context);
                String model = getModel();
                String brand = getBrand();
                String serial = getSerial();
                // The fields are joined with no separator and hashed to 32 lowercase hex
                // characters. When no MAC is found, mac is empty, so the hash rests on the build
                // fields and the CPU serial.
                deviceId = Md5Hasher.getInstance().md5(brand + model + serial + cpu + mac);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
                deviceId = "";
            }
            // The result is stored even when it is empty, so the next call sees a value of 5
            // characters or fewer and rebuilds it again.
            DeviceStorage.putValue(DeviceStorage.StorageKey.KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    public static String getMac(Context context) {
        String value = getEth0Mac();
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getWlan0Mac();
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getWifiMac(context);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        value = getEfuseMac();
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return "";
    }

    public static String getEth0Mac() {
        try {
            // The interface is only queried while the cache is empty. A missing interface leaves
            // the cache empty.
            if (TextUtils.isEmpty(eth0Mac)) {
                NetworkInterface byName = NetworkInterface.getByName("eth0");
                if (byName != null) {
                    eth0Mac = formatMac(byName.getHardwareAddress());
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        return eth0Mac;
    }

    public static String getWlan0Mac() {
        try {
            if (TextUtils.isEmpty(wlan0Mac)) {
                NetworkInterface byName = NetworkInterface.getByName("wlan0");
                if (byName != null) {
                    wlan0Mac = formatMac(byName.getHardwareAddress());
                }
            }
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        return wlan0Mac;
    }

    public static String getWifiMac(Context context) {
        // Unlike the interface getters, this method catches nothing, so a null context or
        // WifiManager throws NullPointerException to the caller.
        if (!TextUtils.isEmpty(wifiMac)) {
            return wifiMac;
        }
        Context appContext = context.getApplicationContext();
        WifiManager wifiManager = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            if (!TextUtils.isEmpty(wifiInfo.getMacAddress())) {
                wifiMac = wifiInfo.getMacAddress();
            }
        }
        // Placeholder address reported when the real MAC is hidden
        if (wifiMac.equals("02:00:00:00:00:00")) {
            // Returning empty here lets getMac go on to getEfuseMac.
            return "";
        }
        return wifiMac;
    }

    public static String getBrand() {
        // All whitespace is removed so the hash input has no spaces, e.g. "Pixel 7" becomes
        // "Pixel7".
        return Build.BRAND.replaceAll("\\s+", "");
    }

    public static String getModel() {
        return Build.MODEL.replaceAll("\\s+", "");
    }

    public static String getSerial() {
        return Build.SERIAL.replaceAll("\\s+", "");
    }

    /**
     * While efuseMac is empty, the sysfs file is read again on each call, and the value read is
     * returned without being stored.
     */
    public static String getEfuseMac() {
        if (!TextUtils.isEmpty(efuseMac)) {
            return efuseMac;
        }
        return readFirstLine("/sys/class/efuse/mac");
    }

    public static String getVersionCode(Context context) {
        String versionCode = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // The int code becomes a string, e.g. 42 gives "42". An unknown package leaves the
            // result empty.
            versionCode = "" + info.versionCode;
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
