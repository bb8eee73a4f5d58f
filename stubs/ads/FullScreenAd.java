package ads;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's interstitial ad. It never fills: isLoaded() stays false and
 * the listener is never told of a load.
 */
public class FullScreenAd {
    public final Context context;
    public String adUnitId;
    public AdListener adListener;

    public FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdLoadRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
