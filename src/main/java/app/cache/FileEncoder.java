/*
 * Declares one operation that writes data into a file and returns a boolean result.
 */
package app.cache;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
