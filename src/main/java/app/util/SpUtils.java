/*
 * Keeps one SharedPreferences wrapper per file name and offers typed get and put helpers over it.
 * getInstance maps a blank name to "spUtil", looks the name up in INSTANCES, and on a miss checks
 * again inside a lock on SpUtils.class before creating and storing a wrapper; getDefault and its
 * aliases use the "yst_children" file. Key lists known preference keys with the names stored on
 * disk. Writes use apply unless isCommit is true, in which case commit writes synchronously.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class SpUtils {

    /**
     * keyName is what gets stored and can differ from the constant's name:
     * KEY_FORBIDDEN_TIME_STAMP is stored as key_forbidden_time and KEY_DATE_TIME_STAMP as
     * key_date.
     */
    public enum Key {
        KEY_DEVICE_ID("KEY_DEVICE_ID"),
        KEY_UUID("KEY_UUID"),  // uuid
        KEY_TOKEN("KEY_TOKEN"), // token
        KEY_FIRST_IN("KEY_FIRST_IN"),
        KEY_FORBIDDEN_TIME_STAMP("key_forbidden_time"),
        KEY_DAY_WATCH_TIME("key_day_watch_time"),
        KEY_DATE_TIME_STAMP("key_date"),
        KEY_PREVIOUS_TIME("previous_time"),
        KEY_AGREEMENT("agreement"),
        KEY_SKIP_VERSION("skip_version")
        ;

        public String keyName;

        Key(String keyName) {
            this.keyName = keyName;
        }

        /** The stored key name, under the names callers read it by. */
        public String getKey() {
            return keyName;
        }

        public String getKeyName() {
            return keyName;
        }

        /**
         * Lists each constant in declaration order; a constant added to the enum appears here only
         * if it is also added to this array.
         */
        public static Key[] all() {
            return new Key[]{KEY_DEVICE_ID, KEY_UUID, KEY_TOKEN, KEY_FIRST_IN, KEY_FORBIDDEN_TIME_STAMP, KEY_DAY_WATCH_TIME, KEY_DATE_TIME_STAMP,KEY_PREVIOUS_TIME,KEY_AGREEMENT,KEY_SKIP_VERSION};
        }
    }

    /** The keys under the other name VipActivity uses. */
    public static final class SpKey {
        /**
         * Points at the same enum constant, so both names read and write the same stored key.
         */
        public static final Key KEY_AGREEMENT = Key.KEY_AGREEMENT;

        private SpKey() {
        }
    }

    public static final Map<String, SpUtils> INSTANCES = new HashMap<>();

    public SharedPreferences sp;

    public SpUtils(String spName, int mode) {
        // The SharedPreferences object is fetched once and held for the wrapper's whole life.
        sp = AppContext.getApplication().getSharedPreferences(spName, mode);
    }

    public static SpUtils getInstance(String spName, int mode) {
        // Null and whitespace-only names, such as "  ", all share the "spUtil" file.
        if (isBlank(spName)) {
            spName = "spUtil";
        }
        // The mode matters only on first creation: a later call with the same name and another
        // mode gets the existing wrapper.
        SpUtils spUtils = INSTANCES.get(spName);
        if (spUtils == null) {
            synchronized (SpUtils.class) {
                spUtils = INSTANCES.get(spName);
                if (spUtils == null) {
                    spUtils = new SpUtils(spName, mode);
                    INSTANCES.put(spName, spUtils);
                }
            }
        }
        return spUtils;
    }


    /**
     * Character.isWhitespace decides blankness, so "" and "\t\n" are blank while "a " is not.
     */
    public static boolean isBlank(final String s) {
        if (null == s) {
            return true;
        }

        for (int idx = 0, size = s.length(); idx < size; ++idx) {
            if (!Character.isWhitespace(s.charAt(idx))) {
                return false;
            }
        }

        return true;
    }


    public static SpUtils getDefault() {
        return getInstance("yst_children", Context.MODE_PRIVATE);
    }

    /** getDefault() under the names other callers use. */
    public static SpUtils getInstance() {
        return getDefault();
    }

    public static SpUtils ofDefaultSp() {
        return getDefault();
    }

    /**
     * get, put, getStringOr and putBoolean3 are extra names for the typed methods below; put and
     * putBoolean3 write with apply.
     */
    public long get(@NonNull String key, long defValue) {
        return getLong(key, defValue);
    }

    public void put(@NonNull String key, long value) {
        putLong(key, value);
    }

    public String getStringOr(@NonNull String key, String defValue) {
        return getString(key, defValue);
    }

    public void putBoolean3(@NonNull String key, boolean value) {
        putBoolean(key, value);
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(@NonNull String key, long defValue) {
        return sp.getLong(key, defValue);
    }


    public String getString(@NonNull String key) {
        // A missing key yields "" rather than null.
        return getString(key, "");
    }


    public String getString(@NonNull String key, String defValue) {
        return sp.getString(key, defValue);
    }



    /**
     * Each call opens its own editor for one value; commit blocks and its boolean result is
     * dropped, while apply updates memory at once and writes to disk in the background.
     */
    public void putLong(@NonNull String key, long value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putLong(key, value).commit();
        } else {
            sp.edit().putLong(key, value).apply();
        }
    }

    public void putString(@NonNull String key, String value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putString(key, value).commit();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }

    public void putBoolean(@NonNull String key, boolean value, boolean isCommit) {
        if (isCommit) {
            sp.edit().putBoolean(key, value).commit();
        } else {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public void putLong(@NonNull String key, long value) {
        // The two-argument puts default to apply, so the new value is readable at once but may
        // reach disk later.
        putLong(key, value, false);
    }

    public void putString(@NonNull String key, String value) {
        putString(key, value, false);
    }


    public void putBoolean(@NonNull String key, boolean value) {
        putBoolean(key, value, false);
    }


}
