/*
 * Turns a string into its MD5 digest in lowercase hex, using one shared instance held in a nested
 * holder class.
 */
package app.device;

import android.util.Log;

import java.security.MessageDigest;

public class Md5Hasher {
    public Md5Hasher() {
    }

    public static final String TAG = "a";

    /**
     * Returns null on any failure, including a null text.
     */
    public String md5(String text) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // The text is hashed as UTF-8 bytes, so the same text gives the same digest on any
            // device.
            messageDigest.update(text.getBytes("UTF-8"));
            byte[] digest = messageDigest.digest();
            // Lowercase hex, two digits per byte
            StringBuilder stringBuilder = new StringBuilder("");
            for (int i = 0; i < digest.length; i++) {
                int value = digest[i];
                if (value < 0) {
                    // Java bytes are signed, and adding 256 maps a negative byte back to 0–255,
                    // e.g. -1 becomes 255, which prints as "ff".
                    value += 256;
                }
                if (value < 16) {
                    // Values below 16 get a leading zero, e.g. 10 becomes "0a", so the 16 digest
                    // bytes always give exactly 32 characters.
                    stringBuilder.append('0');
                }
                stringBuilder.append(Integer.toHexString(value));
            }
            return stringBuilder.toString();
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
    }


    public static Md5Hasher getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        public static Md5Hasher instance = new Md5Hasher();


        public static Md5Hasher getInstance() {
            return instance;
        }
    }
}
