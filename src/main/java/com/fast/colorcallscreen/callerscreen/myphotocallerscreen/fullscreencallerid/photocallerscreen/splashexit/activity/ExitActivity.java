/*
 * Shows a three-column grid of apps when the user leaves, filled from a list that AdLoader
 * delivers and that is cached in AppDataStore.exitApps. Back opens ThankYouActivity for a result
 * under request code 1001. Only RESULT_OK from that screen makes this one set RESULT_OK and
 * finish, which lets its own caller close in turn. A ConnectivityReceiver is registered in
 * onResume and unregistered in onPause, so the two calls stay paired across the lifecycle.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import base.BaseActivity;

import java.util.ArrayList;

import utils.AppDataStore;
import utils.StringCipher;
import model.AppItem;
import loader.AdLoader;
import receiver.ConnectivityReceiver;
import adapters.AppListAdapter;

public class ExitActivity extends BaseActivity implements AdLoader.AdLoaderCallback {

    public AppListAdapter adapter;
    public RecyclerView recyclerView;
    public ConnectivityReceiver connectivityReceiver;
    public GridLayoutManager layoutManager;
    public AdLoader adLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);

        adLoader = new AdLoader();

        recyclerView = findViewById(R.id.rvAppList);

        layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        // Reloads the exit list; onAppsLoaded stores and shows it. Offline, the cached list stays.
        if (AppDataStore.isOnline(this)) {
            adLoader.load(this, StringCipher.decrypt("9A2F21B1AC71A53C5919596E1269E150AB8646B2FCE954F9A6CCC8C4F1D39309"), true);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> appList, boolean isExit) {
        if (isExit) {
            // A null list is replaced by an empty one, so showApps and later readers of exitApps
            // never receive null from here.
            AppDataStore.exitApps = appList == null ? new ArrayList<AppItem>() : appList;
            showApps(AppDataStore.exitApps);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves this screen open.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // This screen stays open for the result, which closes it in onActivityResult.
        startActivityForResult(new Intent(this, ThankYouActivity.class), 1001);

    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }


    @Override
    public void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * The first call builds the adapter and attaches the grid layout manager. Later calls keep the
     * same adapter, replace the contents of its apps list and notify it.
     */
    public final void showApps(ArrayList<AppItem> appList) {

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

}
