/*
 * Shows a native ad once it has loaded. The ad layout is inflated against the container without
 * attaching it. The view and the ad then go to LED's static populateNativeAd when the activity is
 * an LED, and otherwise to SelectCallButtonActivitysfrsefdsf's. Finally the filled view replaces
 * whatever the container held.
 */
package nativeads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectCallButtonActivitysfrsefdsf;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led.LED;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import nativeformats.UnifiedAd;

/**
 * Shows a loaded native ad: inflates the native ad view, lets the activity fill it and puts it
 * into the activity's ad container.
 */
public class NativeAdLoadedListener implements UnifiedAd.OnUnifiedNativeAdLoadedListener {
    public final Activity activity;
    public final LinearLayout container;

    public NativeAdLoadedListener(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedAd ad) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(activity)
                .inflate(R.layout.ad_unified_native, container, false);
        if (activity instanceof LED) {
            LED.populateNativeAd((LED) activity, ad, adView);
        } else {
            // Any activity that is not an LED is cast to SelectCallButtonActivitysfrsefdsf, so any
            // other screen type throws ClassCastException here.
            SelectCallButtonActivitysfrsefdsf.populateNativeAd((SelectCallButtonActivitysfrsefdsf) activity, ad, adView);
        }
        // Clearing first keeps repeated loads from stacking ads; the view is already filled before
        // it is attached.
        container.removeAllViews();
        container.addView(adView);
    }
}
