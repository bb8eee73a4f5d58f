package ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's ad size: an adaptive banner is the given width in dp.
 */
public class BannerSize {
    public final int width;

    public BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize getAdaptiveSize(Context context, int width) {
        return new BannerSize(width);
    }
}
