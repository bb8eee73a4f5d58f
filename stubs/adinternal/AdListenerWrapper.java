package adinternal;

import ads.AdListener;

/**
 * Stand-in for the Mobile Ads SDK's internal wrapper of an ad listener.
 */
public class AdListenerWrapper {
    public final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
