/*
 * Lets the user pick a pair of call answer and reject button images listed from the app's assets
 * and stores both paths in the "sp" shared preferences. It also loads a native ad into a container
 * above the grid. onCreate builds the ad loader through a chain of setters, each guarded
 * separately, then starts LoadAssetsTask. That task lists both asset folders in the background and
 * attaches the grid adapter when it finishes. populateNativeAd is the static helper that binds a
 * loaded ad's fields into a UnifiedNativeAdView.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import adapter.CallButtonGridAdapter;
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
import app.widget.WidgetStyles;
import base.BaseActivity;
import nativeads.NativeAdEventListener;
import nativeads.NativeAdLoadedListener;
import nativeads.NativeVideoCallbacks;
import nativeformats.NativeOptions;
import nativeformats.UnifiedAd;
import util.AdUtil;

public class SelectCallButtonActivitysfrsefdsf extends BaseActivity {
    public GridView gridView;
    public CallButtonGridAdapter adapter;
    public ArrayList<String> answerImages = new ArrayList<>();
    public ArrayList<String> rejectImages = new ArrayList<>();

    /**
     * Uses the media view when the ad has video and hides the image view; otherwise it shows the
     * first image and hides the media view. Missing price, store, rating and advertiser are made
     * INVISIBLE so they keep their layout space, while a missing icon is GONE. setNativeAd comes
     * last, after every asset view has been registered with the ad view.
     */
    public static void populateNativeAd(SelectCallButtonActivitysfrsefdsf activity, UnifiedAd nativeAd, UnifiedNativeAdView adView) {
        VideoControl videoControl = nativeAd.getVideoControl();
        // Video lifecycle events go to a callback object bound to the activity.
        videoControl.setCallbacks(new NativeVideoCallbacks(activity));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (videoControl.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            // An ad without images leaves the image view empty.
            if (!((UnifiedNativeAdImpl) nativeAd).images.isEmpty()) {
                mainImageView.setImageDrawable(((NativeImage) ((UnifiedNativeAdImpl) nativeAd).images.get(0)).drawable);
            }
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (((UnifiedNativeAdImpl) nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((UnifiedNativeAdImpl) nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_activity_select_call_button);
        LinearLayout adContainer = findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);

        // Fails early on a null context before the loader task is built.
        AdUtil.checkNotNull(this, "context cannot be null");
        AdClientFactory clientFactory = AdClientRegistry.instance.clientFactory;
        AdapterCreator adapterCreator = new AdapterCreator();
        // The builder is produced by running the task synchronously with this activity, and later
        // calls go through its API.
        AdLoaderBuilderApi loaderBuilder = (AdLoaderBuilderApi) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).execute(this, false);
        try {
            // Each setter has its own try block, so a RemoteException here only logs a warning and
            // the options, listener and build steps still run.
            loaderBuilder.setUnifiedNativeAdListener(new UnifiedNativeAdListenerWrapper(new NativeAdLoadedListener(this, adContainer)));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to add google native ad listener", e);
        }

        NativeOptions.Builder optionsBuilder = new NativeOptions.Builder();
        // Default video settings are attached to the native ad options.
        optionsBuilder.videoOptions = new VideoSettings.Builder().build();
        NativeOptions nativeAdOptions = optionsBuilder.build();
        try {
            loaderBuilder.setNativeAdOptions(new NativeAdOptionsParcel(nativeAdOptions));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to specify native ad options", e);
        }

        // If building the loader fails, adLoader stays null and no ad is loaded.
        NativeAdLoader adLoader = null;
        try {
            loaderBuilder.setAdListener(new AdListenerWrapper(new NativeAdEventListener(this)));
        } catch (RemoteException e) {
            AdUtil.logWarning("Failed to set AdListener.", e);
        }

        try {
            // A failure here is logged as an error, unlike the warnings above, and leaves adLoader
            // null.
            adLoader = new NativeAdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdUtil.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdLoadRequest.Builder().build());
        }

        // Sets a default font path and the attribute it is read from.
        WidgetStyles.Builder builder = new WidgetStyles.Builder();
        builder.setFontPath("fonts/Montserrat-Regular.otf");
        builder.fontAttr = R.attr.fontPath;
        builder.build();

        gridView = findViewById(R.id.callScreenGrid);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                String answer = "file:///android_asset/answer_image/" + answerImages.get(position);
                SharedPreferences.Editor answerEditor = getSharedPreferences("sp", MODE_PRIVATE).edit();
                answerEditor.putString("answer", answer);
                // commit writes synchronously; the reject value is saved through a second editor
                // on the same "sp" file.
                answerEditor.commit();
                String reject = "file:///android_asset/reject_image/" + rejectImages.get(position);
                SharedPreferences.Editor rejectEditor = getSharedPreferences("sp", MODE_PRIVATE).edit();
                rejectEditor.putString("reject", reject);
                rejectEditor.commit();
                // Redraws the grid after the new pair is saved.
                adapter.notifyDataSetChanged();
            }
        });

        new LoadAssetsTask().execute();
    }

    public void onClickBack(View view) {
        finish();
    }

    public class LoadAssetsTask extends AsyncTask<Void, Void, Void> {
        public LoadAssetsTask() {
        }

        public Void doInBackground(Void... params) {
            // Replaces the list fields with new lists, so the adapter must be created only after
            // this, which onPostExecute does.
            answerImages = loadImagesFromAssets("answer_image");
            rejectImages = loadImagesFromAssets("reject_image");
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background work, emptying the old lists that the
            // background step then replaces.
            answerImages.clear();
            rejectImages.clear();
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter = new CallButtonGridAdapter(SelectCallButtonActivitysfrsefdsf.this, answerImages, rejectImages);
            gridView.setAdapter(adapter);
        }

        /**
         * Returns the entry names in the asset folder, in the order that list gives them. Any
         * exception is swallowed, so a missing folder gives an empty list and an empty grid
         * instead of a crash.
         */
        private ArrayList<String> loadImagesFromAssets(String folder) {
            ArrayList<String> images = new ArrayList<>();
            try {
                for (String name : getAssets().list(folder)) {
                    images.add(name);
                }
            } catch (Exception unused) {
            }
            return images;
        }
    }
}
