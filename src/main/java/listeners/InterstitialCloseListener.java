/*
 * Reloads SecondSplashActivity's interstitial with a fresh default request each time one closes,
 * so another is ready before the next show.
 */
package listeners;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.SecondSplashActivity;

import ads.AdLoadRequest;
import ads.AdListener;

/**
 * Loads the next interstitial of SecondSplashActivity once the shown one closes.
 */
public class InterstitialCloseListener extends AdListener {
    public final SecondSplashActivity activity;

    public InterstitialCloseListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitial.loadAd(new AdLoadRequest.Builder().build());
    }
}
