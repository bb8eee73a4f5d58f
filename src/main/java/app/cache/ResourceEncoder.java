/*
 * Extends the file encoder to resources and adds a choice of encode strategy for each set of
 * options.
 */
package app.cache;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    EncodeStrategy getEncoder(Options options);
}
