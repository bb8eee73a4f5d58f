/*
 * Lists apps in a single-column grid. It first shows a copy of AppDataStore.moreApps, then
 * requests a fresh non-exit list from AdLoader; the callback replaces the cache and builds a new
 * adapter. Nothing is loaded or shown while offline. Results flagged as exit only update
 * AppDataStore.exitApps.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import base.BaseActivity;

import java.util.ArrayList;

import adapters.AppListAdapter;
import utils.AppDataStore;
import utils.StringCipher;
import model.AppItem;
import loader.AdLoader;

public class MoreAppsActivity extends BaseActivity implements AdLoader.AdLoaderCallback {

    public RecyclerView recyclerView;

    public AdLoader adLoader;
    public AppListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_activity_more_apps);

        recyclerView = findViewById(R.id.rvApplist);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        adLoader = new AdLoader();

        if (AppDataStore.isOnline(this)) {
            // Show the cached list right away, then reload it
            if (AppDataStore.moreApps.size() > 0) {
                // The copy gives the adapter its own list, separate from the shared cache.
                ArrayList<AppItem> appList = new ArrayList<>();
                appList.addAll(AppDataStore.moreApps);

                recyclerView.setVisibility(View.VISIBLE);

                adapter = new AppListAdapter(this, appList);
                recyclerView.setAdapter(adapter);
            }
            adLoader.load(this, StringCipher.decrypt("9A2F21B1AC71A53C5919596E1269E150868DA414E73C51150359037CE1256ADD"), false);

        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> appList, boolean isExit) {
        if (!isExit) {
            // Both null and empty results reset the cache to a new empty list. Each result builds
            // a new adapter instead of updating the old one.
            AppDataStore.moreApps = appList == null || appList.size() <= 0 ? new ArrayList<AppItem>() : appList;
            ArrayList<AppItem> apps = new ArrayList<>();
            apps.addAll(AppDataStore.moreApps);
            recyclerView.setVisibility(View.VISIBLE);
            adapter = new AppListAdapter(this, apps);
            recyclerView.setAdapter(adapter);
        } else {
            AppDataStore.exitApps = appList == null || appList.size() <= 0 ? new ArrayList<AppItem>() : appList;
        }
    }
}
