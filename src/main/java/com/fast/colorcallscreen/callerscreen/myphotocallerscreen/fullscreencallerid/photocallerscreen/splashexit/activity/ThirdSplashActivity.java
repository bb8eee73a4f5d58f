package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.ll_MainActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import base.BaseActivity;

/**
 * Third splash screen: its start button opens the home screen; back answers 101, which sends the
 * second splash screen on to the exit screen.
 */
public class ThirdSplashActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_third);
        findViewById(R.id.ad_third_start).setOnClickListener(
                view -> startActivity(new Intent(this, ll_MainActivity.class)));
    }

    @Override
    public void onBackPressed() {
        // Set before finish, which delivers it; super is not called, so the default back handling
        // never runs.
        setResult(101);
        finish();
    }
}
