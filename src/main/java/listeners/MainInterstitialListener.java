/*
 * Reloads ll_MainActivity's interstitial with a fresh default request each time one closes, so
 * another is ready for the next show.
 */
package listeners;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.ll_MainActivity;

import ads.AdLoadRequest;
import ads.AdListener;

/**
 * Loads the next interstitial of ll_MainActivity once the shown one closes.
 */
public class MainInterstitialListener extends AdListener {
    public final ll_MainActivity activity;

    public MainInterstitialListener(ll_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdLoadRequest.Builder().build());
    }
}
