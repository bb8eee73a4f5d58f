/*
 * Second splash hub. It shows an adaptive banner, asks to become the default dialer, requests
 * missing runtime permissions, prompts for overlay and write-settings access, then calls
 * StartupAds.init. Start opens ThirdSplashActivity under request code 1020; a result code of 101
 * from it chains to ExitActivity under 1023, and RESULT_OK from that screen finishes this one. App
 * lists from AdLoader update AppDataStore through onAppsLoaded, and non-exit lists fill a
 * three-column grid through showApps. Each onResume builds a fresh interstitial and registers a
 * ConnectivityReceiver, which onPause unregisters.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import ads.AdLoadRequest;
import ads.BannerSize;
import ads.BannerAdView;
import ads.FullScreenAd;

import base.BaseActivity;

import dialogs.StyledDialog;

import java.util.ArrayList;
import java.util.List;

import startup.StartupAds;
import listeners.InterstitialCloseListener;
import listeners.OverlayPermissionListener;
import adapters.AppListAdapter;
import utils.AppDataStore;
import utils.StringCipher;
import model.AppItem;
import loader.AdLoader;
import receiver.ConnectivityReceiver;

public class SecondSplashActivity extends BaseActivity implements AdLoader.AdLoaderCallback, View.OnClickListener {

    public LinearLayout rateLayout;
    public LinearLayout moreLayout;
    public RelativeLayout startLayout;

    public AppListAdapter adapter;
    public RecyclerView recyclerView;
    public ConnectivityReceiver connectivityReceiver;
    public GridLayoutManager layoutManager;
    /**
     * Rebuilt in every onResume, so the start click checks the most recently created instance.
     */
    public FullScreenAd interstitial;

    public AdLoader adLoader;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_second);

        FrameLayout adContainer = findViewById(R.id.adview_container_adbanner);
        BannerAdView bannerAdView = new BannerAdView(this);
        bannerAdView.setAdUnitId(getResources().getString(R.string.adaptive_banner));
        adContainer.addView(bannerAdView);
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        // Marks one device as a test device for this banner request only; the interstitial
        // requests here are built without it.
        builder.params.testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdLoadRequest adRequest = builder.build();

        // Banner width in dp, taken from the screen width
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Example: a screen 1080 px wide at density 2.625 gives 411 dp, and getAdaptiveSize
        // receives that width.
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize
                .getAdaptiveSize(this, adWidth);

        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);

        adLoader = new AdLoader();
        recyclerView = findViewById(R.id.recycler_all_apps);
        recyclerView.setFocusable(false);

        rateLayout = findViewById(R.id.ad_sec_rate);
        rateLayout.setOnClickListener(this);
        startLayout = findViewById(R.id.ad_sec_start);
        startLayout.setOnClickListener(this);
        moreLayout = findViewById(R.id.ad_sec_more);
        moreLayout.setOnClickListener(this);
        // This layout manager is attached only when showApps first builds the adapter.
        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);


        TelecomManager telecomManager = (TelecomManager) getSystemService(TELECOM_SERVICE);
        String packageName = getPackageName();
        // When this app is not the default dialer, the system change-dialer screen opens under
        // request code 50000, which onActivityResult here does not branch on. If no activity
        // handles the request, the error is logged and startup continues.
        if (!packageName.equals(telecomManager.getDefaultDialerPackage())) {
            try {
                Intent dialerIntent = new Intent("android.telecom.action.CHANGE_DEFAULT_DIALER");
                dialerIntent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", packageName);
                startActivityForResult(dialerIntent, 50000);
            } catch (ActivityNotFoundException activityNotFoundException) {
                activityNotFoundException.printStackTrace();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionLabels = new ArrayList<>();
            // Collects the permissions that are not yet granted; permissionLabels only gathers
            // labels and is not used afterwards.
            ArrayList<String> missingPermissions = new ArrayList<>();
            // Each check adds the permission to missingPermissions only if it is not granted. A
            // label is added only when the permission is missing and no rationale should be shown.
            if (!addPermissionIfMissing(missingPermissions, permission.READ_EXTERNAL_STORAGE)) {
                permissionLabels.add("Read Storage");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.WRITE_EXTERNAL_STORAGE)) {
                permissionLabels.add("Write Storage");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.ANSWER_PHONE_CALLS)) {
                permissionLabels.add("Answer phone");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.INTERNET)) {
                permissionLabels.add("Write Storage");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.permission.RECEIVE_BOOT_COMPLETED")) {
                permissionLabels.add("Receive Boot complete");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.CALL_PHONE)) {
                permissionLabels.add("Call Phone");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.READ_PHONE_STATE)) {
                permissionLabels.add("Read Phone State");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.READ_CONTACTS)) {
                permissionLabels.add("Read Contact");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.CAMERA)) {
                permissionLabels.add("Camera");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.ACCESS_NETWORK_STATE)) {
                permissionLabels.add("Access Network State");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.WRITE_SETTINGS)) {
                permissionLabels.add("Write Setting");
            }
            if (!addPermissionIfMissing(missingPermissions, permission.MODIFY_PHONE_STATE)) {
                permissionLabels.add("Modify Phone State");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.permission.RECORD_AUDIO")) {
                permissionLabels.add("Record Audio");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.intent.action.PHONE_STATE")) {
                permissionLabels.add("Phone State");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.intent.action.REBOOT")) {
                permissionLabels.add("Reboot");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.intent.action.BOOT_COMPLETED")) {
                permissionLabels.add("Boot Completed");
            }
            if (!addPermissionIfMissing(missingPermissions, "android.intent.action.ACTION_BOOT_COMPLETED")) {
                permissionLabels.add("Action Boot");
            }
            // All missing permissions go out in one request under code 111; nothing is requested
            // when every one is already granted.
            if (missingPermissions.size() > 0) {
                String[] permissions = missingPermissions.toArray(new String[0]);
                requestPermissions(permissions, 111);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Shown on each creation while overlay drawing is not allowed; the Allow button runs
            // OverlayPermissionListener with this activity.
            if (!android.provider.Settings.canDrawOverlays(this)) {
                StyledDialog.Builder dialogBuilder = new StyledDialog.Builder(this);
                dialogBuilder.title = "Open the suspension window";
                dialogBuilder.content = "Please turn on permit drawing over other photocallerscreen";
                dialogBuilder.positiveText = "Allow";
                dialogBuilder.positiveColor = ContextCompat.getColor(dialogBuilder.context, R.color.colorAccent);
                dialogBuilder.positiveColorSet = true;
                dialogBuilder.negativeColor = ContextCompat.getColor(dialogBuilder.context, R.color.colorAccent);
                dialogBuilder.negativeColorSet = true;
                dialogBuilder.negativeText = "Cancel";
                dialogBuilder.onPositive = new OverlayPermissionListener(this);
                StyledDialog dialog = new StyledDialog(dialogBuilder);
                dialog.show();

            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Opens the system write-settings page for this package on each creation while the
            // permission is missing. It can open on top of the dialer and permission prompts
            // started above.
            if (!android.provider.Settings.System.canWrite(this)) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

        // Runs right after the prompts are launched, not after the user answers them, because none
        // of the calls above wait for a result.
        StartupAds.init(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new ad is requested on every resume, including the return from ThirdSplashActivity,
        // and it replaces the previous instance.
        interstitial = new FullScreenAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        interstitial.loadAd(new AdLoadRequest.Builder().build());
        interstitial.setAdListener(new InterstitialCloseListener(this));

        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> appList, boolean isExit) {
        if (isExit) {
            // Exit results only update the cache, while non-exit results are also shown in the
            // grid.
            AppDataStore.exitApps = appList == null ? new ArrayList<>() : appList;
        } else {
            AppDataStore.moreApps = appList == null ? new ArrayList<>() : appList;
            showApps(AppDataStore.moreApps);
        }
    }

    /**
     * Picks which cipher text to decrypt from isExit and passes the same flag to load.
     */
    public final void loadAd(boolean isExit) {
        String adId = isExit
                ? "9A2F21B1AC71A53C5919596E1269E150AB8646B2FCE954F9A6CCC8C4F1D39309"
                : "9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD";
        adLoader.load(this, StringCipher.decrypt(adId), isExit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1020) {
            // The next screen asked for the exit screen
            if (resultCode == 101) {
                startActivityForResult(new Intent(SecondSplashActivity.this, ExitActivity.class), 1023);
            }
        } else if (requestCode == 1023) {
            if (resultCode == RESULT_OK) {

                finish();
            }
        }

    }

    /**
     * Back is ignored; the only finish() call here follows RESULT_OK from ExitActivity.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume. Each resume creates a new receiver, so the one
        // unregistered here is the one most recently registered.
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_sec_start:
                startActivityForResult(new Intent(SecondSplashActivity.this, ThirdSplashActivity.class), 1020);
                // This screen stays open for ThirdSplashActivity's result; the ad shows only if it
                // is already loaded.
                if (interstitial != null) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    }
                }
                break;
            case R.id.ad_sec_more:
                if (AppDataStore.isOnline(SecondSplashActivity.this)) {
                    try {
                        // A null or empty link shows the same connection message as being offline,
                        // and so does any exception while opening the link, such as no app to
                        // handle the URI.
                        if (AppDataStore.moreAppsLink != null
                                && !AppDataStore.moreAppsLink.equals("")) {
                            Uri uri = Uri.parse(AppDataStore.moreAppsLink);
                            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(moreAppsIntent);
                        } else {
                            Toast.makeText(
                                    SecondSplashActivity.this,
                                    "Please Check Internet Connenction",
                                    Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(
                                SecondSplashActivity.this,
                                "Please Check Internet Connenction",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(
                            SecondSplashActivity.this,
                            "Please Check Internet Connenction",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ad_sec_rate:
                // Opens this package's store page through a market URI; when no app can handle it,
                // a toast is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(
                            this,
                            "You don't have Google Play installed",
                            Toast.LENGTH_LONG).show();
                }
                break;

        }
    }

    /**
     * Makes the list visible, then either builds the adapter once or refreshes its list in place.
     */
    public final void showApps(ArrayList<AppItem> appList) {
        recyclerView.setVisibility(View.VISIBLE);

        if (adapter == null) {
            adapter = new AppListAdapter(this, appList);

            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.apps.clear();
            adapter.apps.addAll(appList);
            adapter.notifyDataSetChanged();
        }
    }

    // Collects a permission that is not yet granted; false if no rationale should be shown
    public final boolean addPermissionIfMissing(List<String> list, String permission) {
        // Below Android M, or when the permission is already granted, nothing is added and true is
        // returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }
}
