/*
 * Contract for cache keys: each one feeds its identity into a message digest for disk keys and
 * must define equals and hashCode.
 */
package app.cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface Key {
    /**
     * Shared UTF-8 charset used to turn option key strings into digest bytes.
     */
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDiskCacheKey(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override
    int hashCode();
}
