package app.cache;

import resource.Resource;

public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
    /**
     * Picks an encoding strategy from the options; writing happens through FileEncoder.encode.
     */
    EncodeStrategy getEncoder(Options options);
}
