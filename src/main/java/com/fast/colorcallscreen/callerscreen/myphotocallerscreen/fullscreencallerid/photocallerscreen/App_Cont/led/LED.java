/*
 * Runs a flashlight screen with an SOS blinker, a steady torch and a link to a screen-light
 * activity, and loads one native ad into the screen's ad container. SOS starts when the sos button
 * posts flashRunnable to the handler: FlashTask opens the torch and schedules FlashStep, which
 * reposts itself every flashIntervalMs and flips the light through toggleFlash while sosEnabled is
 * false. flashCounter, ledOn and flashRunnable are shared by these runnables and by stopFlashing,
 * which cancels the pending runnable and turns off and releases torchController. Each flash mode
 * disables the other mode's button while it is active.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led;

import util.AdUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adinternal.AdClientFactory;
import adinternal.AdClientRegistry;
import adinternal.AdListenerWrapper;
import adinternal.AdLoaderBuilderApi;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdapterCreator;
import adinternal.NativeAdOptionsParcel;
import adinternal.NativeImage;
import adinternal.UnifiedNativeAdImpl;
import adinternal.UnifiedNativeAdListenerWrapper;

import ads.AdLoadRequest;
import ads.NativeAdLoader;
import ads.VideoControl;
import ads.VideoSettings;

import base.BaseActivity;

import flash.FlashlightController;

import java.util.List;

import nativeads.NativeAdEventListener;
import nativeads.NativeAdLoadedListener;
import nativeads.NativeVideoCallbacks;

import nativeformats.NativeAdBase;
import nativeformats.NativeOptions;
import nativeformats.UnifiedAd;

public class LED extends BaseActivity implements View.OnClickListener {


    public ImageView sosButton;
    public ImageView torchButton;
    /**
     * Counts how many times toggleFlash has switched the light off in the current SOS group;
     * FlashTask and FlashStep reset it to 0.
     */
    public int flashCounter = 0;
    public Handler handler = new Handler ();
    /**
     * True while SOS is idle and the button offers to start; onClick sets it false when blinking
     * starts, and FlashStep stops once it sees it true again.
     */
    public boolean sosEnabled = true;
    public boolean torchEnabled = true;

    /**
     * Holds whichever SOS runnable is pending so that stopFlashing can cancel it with
     * removeCallbacks; FlashStep overwrites it with itself each time it runs.
     */
    public static Runnable flashRunnable;
    /**
     * Number of off-switches in one SOS group before the longer pause.
     */
    public static int flashCount = 6;
    public static int flashIntervalMs = 200;

    public FlashlightController torchController;

    /**
     * Mirrors the light state as toggleFlash last set it; stopFlashing forces it to true so the
     * next toggle takes the off branch.
     */
    public boolean ledOn;
    public FlashlightController flashController;

    /**
     * From on, it turns the torch off, clears ledOn and counts one off-switch; from off, it turns
     * the torch on without counting. Torch errors are printed, and the flag is updated either way.
     */
    public static void toggleFlash(LED led) {
        if (led.ledOn) {
            try {
                led.torchController.turnOff();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            led.ledOn = false;
            led.flashCounter += 1;
            return;
        }
        try {
            led.torchController.turnOn();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        led.ledOn = true;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_led);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);


        // Builds the native ad loader step by step; each setter may throw RemoteException, which
        // is logged so that the remaining setup still runs.
        String adUnitId = getString(R.string.admob_native);
        AdUtil.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderApi loaderBuilder = (AdLoaderBuilderApi) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).execute(this, false);
        NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this, adContainer);
        try {
            loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(adLoadedListener));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to add google native ad listener", e);
        }

        // Default video settings, passed to the loader inside the native options.
        VideoSettings videoOptions = new VideoSettings.Builder().build();
        NativeOptions.Builder optionsBuilder = new NativeOptions.Builder();
        optionsBuilder.videoOptions = videoOptions;
        NativeOptions nativeOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeOptions));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to specify native ad options", e);
        }
        NativeAdEventListener adEventListener = new NativeAdEventListener(this);
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(adEventListener));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to set AdListener.", e);

        }

        NativeAdLoader adLoader = null;
        try {
            adLoader = new NativeAdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdUtil.logError("Failed to build AdLoader.", e);

        }
        // If build() threw, adLoader is still null and no ad is loaded.
        if (adLoader != null) {
            adLoader.loadAd(new AdLoadRequest.Builder().build());
        }


        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressDispatcher.onBackPressed();
            }
        });

        Thread.currentThread().interrupt();

        // SOS begins with FlashTask, which opens the torch before the first FlashStep is
        // scheduled.
        flashRunnable = new FlashTask();

        torchController = FlashlightController.getInstance(this);

        sosButton = findViewById(R.id.sos);
        findViewById(R.id.screen_light).setOnClickListener(this);
        torchButton = findViewById(R.id.torch);
        torchButton.setOnClickListener (this);
        sosButton.setOnClickListener (this);
    }

    @Override
    public void onDestroy() {
        // Cancels SOS and releases torchController, then turns off and releases flashController;
        // if the torch was never switched on, flashController is null and the resulting exception
        // is caught and printed.
        try {
            ledOn = true;
            stopFlashing();

            try {
                flashController.turnOff();
                flashController.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Cancels the runnable currently held in flashRunnable, marks ledOn true, and turns off and
     * releases torchController, printing any torch error.
     */
    public void stopFlashing() {
        handler.removeCallbacks(flashRunnable);
        ledOn = true;
        try {
            torchController.turnOff();
            torchController.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sos:
                // sosEnabled true means SOS is idle: start it, show the stop icon and disable the
                // torch button so both modes never drive the light at once; otherwise restore the
                // icons and stop.
                if (sosEnabled) {
                    sosEnabled = false;
                    sosButton.setImageResource(R.drawable.stopsos);
                    torchButton.setEnabled(false);
                    // Posts flashRunnable, which is the FlashTask from onCreate until a FlashStep
                    // has replaced it.
                    handler.post (flashRunnable);
                }
                else {
                    sosEnabled=true;
                    sosButton.setImageResource(R.drawable.mysospresss);
                    torchButton.setEnabled(true);
                    stopFlashing();
                }
                break;
            case R.id.torch:
                // Torch mode uses its own flashController, which is opened and turned on here and
                // turned off and released on the next press; the SOS button stays disabled in
                // between.
                if (torchEnabled) {
                    torchEnabled=false;
                    torchButton.setImageResource(R.drawable.stoptorch);
                    sosButton.setEnabled(false);
                    flashController = FlashlightController.getInstance(this);
                    try {
                        flashController.open();
                        flashController.turnOn();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                else {
                    torchEnabled=true;
                    torchButton.setImageResource(R.drawable.mytorchpress);
                    sosButton.setEnabled(true);
                    try {
                        flashController.turnOff();
                        flashController.release();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.screen_light:
                startActivity(new Intent (this, ScreenLightActivity.class));
                break;
        }
    }

    /**
     * Populates a {@link UnifiedAd} object into a {@link UnifiedNativeAdView}.
     *
     * @param led The activity that receives the video callbacks.
     * @param unifiedNativeAd The object containing the ad's assets.
     * @param adView  The view to be populated.
     */
    public static void populateNativeAd(LED led, UnifiedAd unifiedNativeAd,
                                             UnifiedNativeAdView adView) {


        // Video callbacks are registered before the branch, so they are set whether or not the ad
        // has video.
        VideoControl videoControl = unifiedNativeAd.getVideoControl();
        videoControl.setCallbacks(new NativeVideoCallbacks(led));
        // With video, the media view shows the asset and the image view is hidden; without video,
        // the first image fills the image view and the media view is hidden.
        if (videoControl.hasVideoContent()) {
            MediaView mediaView = adView.findViewById(R.id.ad_media);

            ImageView mainImageView = adView.findViewById(R.id.ad_image);

            // The video control tells whether the ad has a video asset.

            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            ImageView imageView = adView.findViewById(R.id.ad_image);

            MediaView mediaView = adView.findViewById(R.id.ad_media);

            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);


            // Images and the icon are read from UnifiedNativeAdImpl fields, so the ad passed in
            // must be that type or the cast throws ClassCastException.
            List<NativeAdBase.Image> images = ((UnifiedNativeAdImpl) unifiedNativeAd).images;
            // A non-video ad without images leaves the image view empty.
            if (!images.isEmpty()) {
                imageView.setImageDrawable(((NativeImage) images.get(0)).drawable);
            }
        }

        // Asset views are registered with the ad view first; the getters below return these same
        // views so they can be filled.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        UnifiedNativeAdImpl adImpl = (UnifiedNativeAdImpl) unifiedNativeAd;
        // A missing icon collapses its view with GONE, while a missing price, store, rating or
        // advertiser uses INVISIBLE, which keeps the view's space in the layout.
        if (adImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    adImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registers the populated view with this native ad.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Starts one SOS run: resets the counter, opens and turns on the torch, toggles once and
     * schedules the first FlashStep after flashIntervalMs. If opening or switching the torch
     * throws, a toast reports it and no step is scheduled.
     */
    public class FlashTask implements Runnable {
        @Override
        public void run() {
            flashCounter = 0;
            try {
                torchController.open();
                torchController.turnOn();
                toggleFlash(LED.this);
                handler.postDelayed(new FlashStep(), flashIntervalMs);
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                    Toast.makeText(LED.this, "Flash on Call and SMS did not work because camera is being used by other app.", Toast.LENGTH_LONG).show();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }

    /**
     * Each run either toggles the light and reposts itself after flashIntervalMs, or, once
     * flashCounter reaches flashCount, skips the toggle, resets the counter and waits
     * flashIntervalMs + 200. With the defaults that gives six off-switches at 200 ms steps, then a
     * 400 ms gap. Storing this in flashRunnable lets stopFlashing cancel the pending post.
     */
    class FlashStep implements Runnable {
        @Override
        public void run() {
            if (flashCounter < flashCount) {
                // The user switched SOS off: stop and cancel. stopFlashing sets ledOn true, so the
                // toggle below takes the off branch.
                if (sosEnabled) {
                    stopFlashing();
                    flashRunnable = this;
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, flashIntervalMs);
                    flashRunnable = this;
                }
                try {
                    toggleFlash(LED.this);
                } catch (Exception e) {
                    // If toggling throws, the repost made above is cancelled, which ends the loop.
                    handler.removeCallbacks(this);
                }
            }
            else {
                if (sosEnabled) {
                    flashRunnable = this;
                    stopFlashing();
                    handler.removeCallbacks(this);
                } else {
                    flashRunnable = this;
                    handler.postDelayed(this, flashIntervalMs + 200);
                }
                flashCounter = 0;
            }
        }

    }
    }


}
