/*
 * A cache key that can also transform a resource for a given output width and height, using a
 * context.
 */
package app.cache;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation<T> extends Key {
    Resource<T> transform(Context context, Resource<T> resource, int outWidth,
                          int outHeight);
}
