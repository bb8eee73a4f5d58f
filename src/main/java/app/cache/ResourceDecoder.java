/*
 * Decoder contract: handles reports whether a source can be decoded with the given options, and
 * decode turns it into a resource for the given target width and height.
 */
package app.cache;

import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceDecoder<T, Z> {

    Resource<Z> decode(T source, int width, int height,
                       Options options) throws IOException;

    boolean handles(T source,
                    Options options) throws IOException;
}
