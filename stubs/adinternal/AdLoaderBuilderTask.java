package adinternal;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's internal task that creates a native ad loader builder.
 */
public class AdLoaderBuilderTask {
    public final String adUnitId;

    public AdLoaderBuilderTask(AdClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderApi(adUnitId);
    }
}
