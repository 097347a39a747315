package app.image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.Key;

/**
 * An option identified by a string key, with an optional default value and an {@link Updater}
 * that adds a value of the option to a message digest.
 *
 * @param <T> The type of the data that will be used by the {@link Updater} to bound to this option
 *            key.
 */
public final class Option<T> {
    /**
     * Shared no-op updater. Options built with it add nothing to a disk cache key, so changing
     * their value never changes that key.
     */
    public static final Updater<Object> EMPTY_UPDATER =
            new Updater<Object>() {
                @Override
                public void update(
                        @NonNull byte[] keyBytes,
                        @NonNull Object value,
                        @NonNull MessageDigest messageDigest) { /*Do nothing*/ }
            };

    public final T defaultValue;
    public final Updater<T> updater;
    public final String key;
    /**
     * Filled lazily from key. It is volatile so other threads see the written array; a race only
     * computes equal bytes twice.
     */
    public volatile byte[] keyBytes;

    public Option(
            @NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        // The key must be non-empty. It alone decides equality and hashing, so options sharing a
        // key but differing in default or updater count as one.
        this.key = Preconditions.checkNotEmpty(key);
        this.defaultValue = defaultValue;
        this.updater = Preconditions.checkNotNull(updater);
    }

    @NonNull
    public final byte[] getKeyBytes() {
        if (keyBytes == null) {
            keyBytes = key.getBytes(Key.CHARSET);
        }
        return keyBytes;
    }

    /**
     * Equality for this option only occurs if the keys of both options match.
     *
     * @param o The object to check for equality.
     * @return True if the given object is an other instance of the same class that has the same
     * key as this option, otherwise {@code false}.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return key.equals(other.key);
        }
        return false;
    }

    /**
     * Returns an {@link Option} with the given key, default value and {@link Updater}.
     *
     * @param key          a non-null String unique id
     * @param updater      an {@link Updater} that can be used to index the key uniquely for
     *                     each unique value
     * @param defaultValue a default value
     */
    @NonNull
    public static <T> Option<T> memory(
            @NonNull String key, @Nullable T defaultValue, @NonNull Updater<T> updater) {
        return new Option<>(key, defaultValue, updater);
    }

    /**
     * Returns an {@link Updater} that does nothing.
     */
    @NonNull
    public static <T> Updater<T> getEmptyUpdater() {
        // The cast holds for any T because the no-op updater never reads its value.
        return (Updater<T>) EMPTY_UPDATER;
    }

    /**
     * Returns an {@link Option} with the given key, no default value and an empty {@link Updater}.
     *
     * @param key a non-null String unique id
     */
    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        // With no default, Options.get returns null for this option until a value is set.
        return new Option<>(key, null, Option.<T>getEmptyUpdater());
    }

    /**
     * Returns an {@link Option} with the given key and default value and an empty {@link Updater}.
     *
     * @param key          a non-null String unique id
     * @param defaultValue a default value
     */
    @NonNull
    public static <T> Option<T> withDefault(@NonNull String key, @NonNull T defaultValue) {
        return new Option<>(key, defaultValue, Option.<T>getEmptyUpdater());
    }

    @Nullable
    public T getDefaultValue() {
        return defaultValue;
    }

    public void update(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // Passes the cached key bytes so a digest covers key and value together; the empty updater
        // adds nothing.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    @Override
    public int hashCode() {
        // Uses only key, matching equals.
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

    /**
     * An interface for optionally updating an {@link Option}'s key.
     *
     * @param <T> The type of data that will be used to update the bytes of the key.
     */
    public interface Updater<T> {
        /**
         * Adds the given key bytes and value to the given message digest.
         *
         * @param keyBytes      The bytes of the option's key.
         * @param value         The value corresponding to this key in {@link Options}.
         * @param messageDigest The digest to update.
         */
        void update(
                @NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
