/*
 * Fills the window with a plain white view and raises the window's own brightness override to
 * full. The override lasts only while this window is showing and does not change the system
 * brightness setting.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import base.BaseActivity;

/**
 * Screen light: a white screen at full brightness.
 */
public class ScreenLightActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View light = new View(this);
        light.setBackgroundColor(Color.WHITE);
        setContentView(light);
        // The changed attributes take effect only once they are written back with setAttributes.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        getWindow().setAttributes(attributes);
    }
}
