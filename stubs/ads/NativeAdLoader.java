package ads;

import android.content.Context;

import adinternal.AdLoaderBuilderApi;

/**
 * Stand-in for the Mobile Ads SDK's native ad loader: loadAd never fills an ad.
 */
public class NativeAdLoader {
    public final Context context;
    public final AdLoaderBuilderApi builder;

    public NativeAdLoader(Context context, AdLoaderBuilderApi builder) {
        this.context = context;
        this.builder = builder;
    }

    public void loadAd(AdLoadRequest request) {
    }
}
