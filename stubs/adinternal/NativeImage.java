package adinternal;

import android.graphics.drawable.Drawable;

import nativeformats.NativeAdBase;

/**
 * Stand-in for the Mobile Ads SDK's internal image asset of a native ad.
 */
public class NativeImage extends NativeAdBase.Image {
    public final Drawable drawable;

    public NativeImage(Drawable drawable) {
        this.drawable = drawable;
    }
}
