package nativeads;

import android.app.Activity;

import ads.VideoControl;

/**
 * Video callbacks of a native ad on the given screen; they keep the defaults.
 */
public class NativeVideoCallbacks extends VideoControl.VideoLifecycleCallbacks {
    public final Activity activity;

    /**
     * Only the activity is stored. Every video callback keeps its inherited behaviour.
     */
    public NativeVideoCallbacks(Activity activity) {
        this.activity = activity;
    }
}
