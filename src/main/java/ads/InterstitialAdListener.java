package ads;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectActivityewrwrgf;

/**
 * Loads the next interstitial of SelectActivityewrwrgf once the shown one closes.
 */
public class InterstitialAdListener extends AdListener {
    public final SelectActivityewrwrgf activity;

    public InterstitialAdListener(SelectActivityewrwrgf activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A fresh request at each close keeps an ad loading for the next time the activity shows
        // one.
        activity.interstitialAd.loadAd(new AdLoadRequest.Builder().build());
    }
}
