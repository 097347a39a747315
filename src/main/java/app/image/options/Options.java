package app.image.options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

/**
 * A collection of {@link Option}s and their values that can be used as a {@link Key}.
 */
public final class Options implements Key {
    /**
     * Keyed by Option, whose equality is its key string, so a second Option with the same key
     * replaces the first. The map caches its hash code, since Options is hashed often as a key.
     */
    public final ArrayMap<Option<?>, Object> entries = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ArrayMap orders entries by key hash rather than by insertion, so maps with equal entries
        // feed the digest alike.
        for (int i = 0; i < entries.size(); i++) {
            Option<?> anOption = entries.keyAt(i);
            Object value = entries.valueAt(i);
            updateOption(anOption, value, messageDigest);
        }
    }

    /**
     * Checks for equality.
     *
     * @param o The object to check for equality in values.
     * @return True if an instance of {@link Options} that has the same
     * option value pairs as this object.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return entries.equals(other.entries);
        }
        return false;
    }

    public static <T> void updateOption(
            @NonNull Option<T> option, @NonNull Object value, @NonNull MessageDigest messageDigest) {
        // The cast relies on set() having paired each value with an Option of the same type.
        option.update((T) value, messageDigest);
    }

    /**
     * If no value has been explicitly set for the given {@link Option} the default value
     * will be returned.
     *
     * @param option option whose value will be returned
     * @param <T>    the type of value
     * @return value set in the options, or the default value provided when the option was defined
     */
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey decides, so the default is returned only when the option was never set.
        return entries.containsKey(option)
                ? (T) entries.get(option)
                : option.getDefaultValue();
    }

    /**
     * Copies all values of the given options into this object, replacing existing ones.
     *
     * @param other the options whose values are copied.
     */
    public void putAll(@NonNull Options other) {
        // On a key clash the value from other wins; other itself is not changed.
        entries.putAll((SimpleArrayMap<Option<?>, Object>) other.entries);
    }

    /**
     * Set a new type value for the given {@link Option} key, any pre-existing
     * values will be replaced.
     *
     * @param option - a well typed {@link Option} pair.
     * @param value  - a well typed value
     * @param <T>    The type value for this option
     * @return the Options object
     */
    @NonNull
    public <T> Options set(@NonNull Option<T> option, @NonNull T value) {
        entries.put(option, value);
        // Returns this so calls can be chained.
        return this;
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + entries + '}';
    }
}
