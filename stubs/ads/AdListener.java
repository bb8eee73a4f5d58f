package ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener: the base of the app's ad listeners. The stand-in
 * ads never load, so none of these is called by them.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
