package listeners;

import ads.AdListener;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;

/**
 * When the splash screen's interstitial closes, goes on the way skip does.
 */
public class InterstitialListener extends AdListener {
    public final FirstSplashActivity activity;

    public InterstitialListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Waits for the close, so the next screen opens only once the ad is gone.
        SkipClickListener.openSecondSplash(activity);
    }
}
