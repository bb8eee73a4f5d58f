package adinternal;

import nativeformats.NativeOptions;

/**
 * Stand-in for the Mobile Ads SDK's internal parcel of native ad options.
 */
public class NativeAdOptionsParcel {
    public final NativeOptions options;

    public NativeAdOptionsParcel(NativeOptions options) {
        this.options = options;
    }
}
