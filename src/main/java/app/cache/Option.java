package app.cache;

import java.security.MessageDigest;

/**
 * One named option of an Options set, with the default get returns when it is absent and the
 * updater that writes it into a disk cache key.
 */
public final class Option<T> {
    public final String key;
    public final T defaultValue;
    public final CacheKeyUpdater<T> updater;
    /**
     * The key's bytes, filled in lazily by Options.updateDiskCacheKey.
     */
    public byte[] keyBytes;

    public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    /**
     * Called with the option's key bytes, its value and the digest, to fold both into a disk cache
     * key.
     */
    public interface CacheKeyUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
