/*
 * Holds a map of options to values and acts as a cache key. equals and hashCode come from the map
 * contents, and updateDiskCacheKey walks every entry, letting each option's updater write the
 * option's key bytes and its value into the digest. get falls back to the option's default only
 * when the option is absent.
 */
package app.cache;

import java.security.MessageDigest;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> key = values.keyAt(i);
            Object value = values.valueAt(i);

            Option.CacheKeyUpdater updater = key.updater;
            // The key bytes are computed lazily and cached on the option
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(CHARSET);
            }
            updater.update(key.keyBytes, value, messageDigest);
        }
    }

    /**
     * Presence is tested by index rather than by a null value, so an option stored with null
     * yields null, not its default.
     */
    public <T> T get(Option<T> option) {
        boolean containsKey = values.indexOfKey(option) >= 0;
        return containsKey ? (T) values.getOrDefault(option, null)
                : option.defaultValue;
    }

    public void putAll(Options options) {
        // Copies every entry of the other Options in, replacing the values of options already
        // present.
        values.putAll((SimpleArrayMap<? extends Option<?>, ?>) options.values);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
