/*
 * Serves as the home screen: loads an adaptive banner, keeps a fresh interstitial loaded, and
 * opens four other activities, showing the interstitial after each launch if it is ready.
 * onActivityResult stores the path of a picked video under "selectedVideo" in the "sp"
 * preferences, and closes the app's activities when overlay permission is still missing. On API 22
 * and lower it also creates a folder on external storage named from the app label.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led.LED;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import ads.AdLoadRequest;
import ads.BannerSize;
import ads.BannerAdView;
import ads.FullScreenAd;

import base.BaseActivity;

import java.io.File;
import java.io.IOException;

import listeners.MainInterstitialListener;

public class ll_MainActivity extends BaseActivity {
    public FullScreenAd interstitialAd;
    public ImageView ringtoneIcon;
    public ImageView selectVideoIcon;
    public ImageView previewIcon;
    public static String baseDir;
    public AssetManager assetManager;
    /**
     * Request codes matched in onActivityResult; they must equal the codes used when the matching
     * activities are started for a result.
     */
    public int overlayRequestCode=26;
    public int videoRequestCode=13;
    /**
     * Incremented in onCreate on API 22 and lower and reset to 1 after an overlay-permission
     * result; it is only printed.
     */
    public int launchCount=1;
    @Override
    public void onActivityResult(final int requestCode,final int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == videoRequestCode) {
                Uri selectedFile = data.getData();
                String selectedPath = null;
                // Reads the file path from the media store's _data column; a null cursor leaves
                // the path null.
                String[] projection = {"_data"};
                Cursor cursor =  managedQuery(selectedFile, projection, null, null, null);
                if (cursor == null) {
                    selectedPath = null;
                } else {
                    int columnIndex = cursor.getColumnIndexOrThrow("_data");
                    cursor.moveToFirst();
                    selectedPath = cursor.getString(columnIndex);
                }
                SharedPreferences prefs = getSharedPreferences ("sp", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit ();
                // Passing null to putString removes the key, so a pick with no resolved path
                // clears any earlier selection; commit writes synchronously.
                editor.putString ("selectedVideo", selectedPath);
                editor.commit ();
            }
            if (requestCode == overlayRequestCode) {
                // Before API 23 overlays need no runtime grant, so only newer devices are closed
                // here when permission was not given.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays (this)) {
                    finishAffinity ();
                }
                launchCount=1;
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_activity_main);
        FrameLayout adContainer = findViewById(R.id.adview_container_adbanner);
// Create a banner view and set the ad unit ID on it.
        BannerAdView bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.adaptive_banner));
// Add the banner view to the ad container.
        adContainer.addView(bannerAdView);
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        builder.params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdLoadRequest adRequest = builder.build();
// Dynamically calculate the size for the ad using the following code.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width to dp for the adaptive size: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.getAdaptiveSize(this, adWidth);
// Set the adaptive ad size on the ad view.
        bannerAdView.setAdSize(adSize);
// Start loading the ad in the background.
        bannerAdView.loadAd(adRequest);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            ++launchCount;
            // On API 22 and lower the folder is "_" plus the app label directly under external
            // storage, and mkdir creates only that one level.
            ll_MainActivity.baseDir = Environment.getExternalStorageDirectory() + "/_" + getLabelApp();
            final File folder = new File(ll_MainActivity.baseDir);
            if (!folder.exists()) {
                folder.mkdir();
            }
            System.out.println("24_09_Jc " + this.launchCount);
        }
        assetManager = getAssets();
        selectVideoIcon = findViewById(R.id.selectVideoIcon);
        previewIcon = findViewById(R.id.previewIcon);
        ringtoneIcon = findViewById(R.id.ringtoneIcon);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressDispatcher.onBackPressed();
            }
        });
    }
    // Application label, or "Unknown" when the package cannot be found.
    private String getLabelApp() {
        PackageManager packageManager = getPackageManager();
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo(getApplicationInfo().packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (String) (info != null ? packageManager.getApplicationLabel(info) : "Unknown");
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new interstitial is created and loaded on every resume, so each return to this screen
        // requests a fresh ad.
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new MainInterstitialListener(this));
    }
    /**
     * Shows the interstitial only once it has finished loading; otherwise the click handler just
     * opens the next screen without an ad.
     */
    public final void showInterstitialIfLoaded() {
        if (interstitialAd!= null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    public void onClickAddVideo(View view) {
        Intent intent = new Intent (getApplicationContext(), SelectActivityewrwrgf.class);
        startActivity(intent);
        showInterstitialIfLoaded();
    }
    public void onClickPreview(View view) {
        startActivity(new Intent (this, SelectCallButtonActivitysfrsefdsf.class));
        showInterstitialIfLoaded();
    }
    public void onClickRingtone(View view) {
        startActivity(new Intent (ll_MainActivity.this, Harry_Fullscreen_Id_Music_List.class));
        showInterstitialIfLoaded();
    }
    public void onClickled(View view) {
        try {
            Runtime.getRuntime().exec("adb shell input keyevent 5");
        } catch (IOException e) {
            e.printStackTrace();
        }
        startActivity(new Intent (ll_MainActivity.this, LED.class));
        showInterstitialIfLoaded();
    }
}
