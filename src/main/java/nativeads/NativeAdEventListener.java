package nativeads;

import android.app.Activity;

import ads.AdListener;

/**
 * Listener of the native ad's events on the given screen; it keeps the defaults.
 */
public class NativeAdEventListener extends AdListener {
    public final Activity activity;

    /**
     * The activity is only stored. No event handler is overridden here.
     */
    public NativeAdEventListener(Activity activity) {
        this.activity = activity;
    }
}
