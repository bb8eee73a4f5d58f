package adinternal;

import nativeformats.UnifiedAd;

/**
 * Stand-in for the Mobile Ads SDK's internal wrapper of a native-ad-loaded listener.
 */
public class UnifiedNativeAdListenerWrapper {
    public final UnifiedAd.OnUnifiedNativeAdLoadedListener listener;

    public UnifiedNativeAdListenerWrapper(UnifiedAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
