/*
 * Getters return the public fields, which stay null until set; getVideoControl returns the one
 * VideoControl made with the object.
 */
package adinternal;

import java.util.ArrayList;
import java.util.List;

import ads.VideoControl;
import nativeformats.NativeAdBase;
import nativeformats.UnifiedAd;

/**
 * Stand-in for the Mobile Ads SDK's internal native ad: it holds the assets it is given.
 */
public class UnifiedNativeAdImpl extends UnifiedAd {
    public final List<NativeAdBase.Image> images = new ArrayList<>();
    public NativeImage icon;
    public String headline, body, callToAction, price, store, advertiser;
    public Double starRating;
    public final VideoControl videoControl = new VideoControl();

    @Override
    public VideoControl getVideoControl() {
        return videoControl;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getStore() {
        return store;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }
}
