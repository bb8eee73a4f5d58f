package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity;

import android.os.Bundle;

import base.BaseActivity;

/**
 * Last screen of the exit chain: answers RESULT_OK, which closes the screens behind it.
 */
public class ThankYouActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before finish so the caller receives it; no layout is ever shown.
        setResult(RESULT_OK);
        finish();
    }
}
