/*
 * First splash screen. It loads a full-screen ad with an InterstitialListener, hides the skip
 * button, and schedules two tasks that receive this activity and work through its public fields.
 * It also starts a non-exit AdLoader request, whose result onAppsLoaded ignores. A "gm" flag in
 * the package-named preferences goes from "" to "0" on first launch, then to "1" once AdFetchTask
 * has been started while online. Back is swallowed, so leaving this screen depends on the
 * listeners and tasks.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import ads.AdLoadRequest;
import ads.FullScreenAd;

import base.BaseActivity;

import java.util.ArrayList;

import tasks.AdFetchTask;
import listeners.CheckBoxListener;
import listeners.InterstitialListener;
import listeners.SkipClickListener;
import listeners.SkipDelayTask;
import listeners.ShowSkipTask;
import utils.AppDataStore;
import utils.StringCipher;
import model.AppItem;
import loader.AdLoader;

public class FirstSplashActivity extends BaseActivity implements AdLoader.AdLoaderCallback {
    public FullScreenAd interstitial;
    public int counter = 1;

    public ImageView skipView, countView;
    public CheckBox checkBox;

    /**
     * Static, so it outlives this instance. Each onCreate replaces prefs, while prefsEditor is
     * replaced only when the fetch task starts.
     */
    public static SharedPreferences prefs;
    public String gm;
    public static SharedPreferences.Editor prefsEditor;
    public AdLoader adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ad_activity_first_splash);

        interstitial = new FullScreenAd(FirstSplashActivity.this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        interstitial.setAdListener(new InterstitialListener(this));
        if (interstitial != null) {

            interstitial.loadAd(new AdLoadRequest.Builder().build());
        }
        skipView = findViewById(R.id.iv_skip);
        countView = findViewById(R.id.iv_count);
        checkBox = findViewById(R.id.iv_check);

        checkBox.setOnClickListener(new CheckBoxListener(this));

        // The skip button starts hidden and disabled. The two tasks posted below run on this
        // thread's looper after 6000 ms and 200 ms, each given this activity.
        skipView.setVisibility(View.GONE);
        skipView.setEnabled(false);
        Handler enableSkipHandler = new Handler();
        enableSkipHandler.postDelayed(new SkipDelayTask(this), 6000);

        Handler showSkipHandler = new Handler();
        showSkipHandler.postDelayed(new ShowSkipTask(this), 200);
        skipView.setOnClickListener(new SkipClickListener(this));

        adLoader = new AdLoader();
        adLoader.load(this, StringCipher.decrypt("9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD"), false);

        String appName = getResources().getString(R.string.app_name);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        gm = prefs.getString("gm", "");
        // An empty value means the key was never written; it is stored as "0" and read back, so gm
        // then holds "0".
        if (gm.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gm = prefs.getString("gm", "");
        }
        // Runs the fetch task once, the first time the device is online
        if (AppDataStore.isOnline(this)) {
            try {
                // The flag becomes "1" right after the task starts, so later launches skip it even
                // if the task fails. An exception thrown while starting the task is swallowed
                // before the flag is written, leaving it at "0" for the next online launch.
                if (gm.equals("0")) {
                    new AdFetchTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {
            }
        }

    }


    @Override
    public void onAppsLoaded(ArrayList<AppItem> appList, boolean isExit) {
    }

    /**
     * Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

}
