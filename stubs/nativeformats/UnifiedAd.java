package nativeformats;

import ads.VideoControl;

/**
 * Stand-in for the Mobile Ads SDK's unified native ad: the assets populateNativeAd reads.
 */
public abstract class UnifiedAd extends NativeAdBase {
    public abstract VideoControl getVideoControl();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedAd ad);
    }
}
