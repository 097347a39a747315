/*
 * Stores string values in one app-private SharedPreferences file, with the file name and key names
 * taken from the enums. Each access gets its Context from CommonParams, so CommonParams.context
 * must be set first.
 */
package app.device;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.CommonParams;

public class DeviceStorage {
    public enum StorageKey {

        KEY_UUID("uuid"),

        KEY_DEVICE_ID("device_id");
        public String value;

        StorageKey(String value) {
            this.value = value;
        }
    }

    public enum StorageFile {

        CONFIG("yst_device_config");
        public String value;

        StorageFile(String value) {
            this.value = value;
        }
    }

    public static void putValue(StorageKey key, String value) {
        SharedPreferences.Editor editor = getEditor();
        editor.putString(key.value, value);
        // commit writes synchronously, so the value is on disk before the caller goes on.
        editor.commit();
    }

    public static SharedPreferences.Editor getEditor() {
        return getPreferences(CommonParams.getContext()).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(StorageFile.CONFIG.value, Context.MODE_PRIVATE);
    }

    public static String getValue(StorageKey key, String defValue) {
        SharedPreferences preferences = getPreferences(CommonParams.getContext());
        // defValue is returned for a key that was never written.
        return preferences.getString(key.value, defValue);
    }
}
