/*
 * Shows a tabbed pager of ringtone lists and holds the MediaPlayer whose playback follows the
 * activity lifecycle. onCreate builds the pager from RingtonePagerAdapter, links it to the
 * TabLayout in both directions, gives each tab a custom TextView label and sizes the header from
 * the screen height. onPause pauses the player, onResume starts it again, and the back action
 * resets it before leaving.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;
import com.google.android.material.tabs.TabLayout;

import base.BaseActivity;

import app.ringtone.RingtonePagerAdapter;

public class Harry_Fullscreen_Id_Music_List extends BaseActivity {
    public RingtonePagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Static, so the player is reached through the class rather than one instance; each onCreate
     * replaces it with a new player.
     */
    public static MediaPlayer mediaPlayer;
    public LinearLayout headLayout;
    public ImageView backButton;
    public TextView titleView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        getWindow().addFlags (WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView (R.layout.harry__fullscreen__id__music__list);
        mediaPlayer = new MediaPlayer ();
        viewPager = findViewById (R.id.viewpager);
        pagerAdapter = new RingtonePagerAdapter (getSupportFragmentManager());
        viewPager.setAdapter (pagerAdapter);
        tabLayout = findViewById (R.id.tablayout);
        tabLayout.setupWithViewPager (viewPager);
        headLayout = findViewById(R.id.head_lay2);
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.title);
        // Keeps the selected tab in step with swipes; the tab-selected listener below covers the
        // other direction, moving the pager when a tab is tapped.
        viewPager.addOnPageChangeListener (new TabLayout.TabLayoutOnPageChangeListener (tabLayout));
        for(int i=0;i<tabLayout.getTabCount ();i++){
            // The custom tab layout must have a TextView as its root or this cast fails; it is
            // inflated with no parent because the tab takes it as its custom view.
            TextView textView= (TextView) LayoutInflater.from (this).inflate (R.layout.harry_fullscreen_id_custom_tab,null);
            textView.setTypeface (null);
            textView.setTextSize (18);
            // Only positions 0 and 1 get a label; any further tab the adapter supplies keeps the
            // inflated view's own text.
            if(i==0){
                textView.setText ("system");
            }
            if(i==1){
                textView.setText("external");
            }
            TabLayout.Tab tab=tabLayout.getTabAt(i);
            tab.setCustomView(textView);
        }
        tabLayout.setOnTabSelectedListener (new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Harry_Fullscreen_Id_Music_List.this.onBackPressed();
            }
        });
        // Header height is 175 of 1920 reference pixels scaled to the real screen height with
        // integer division: on a 2560-pixel-high screen, 2560*175/1920 = 233.
        headLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,getResources().getDisplayMetrics().heightPixels*175/1920));
        RelativeLayout.LayoutParams backButtonLayoutParams = new RelativeLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels*100/1080,getResources().getDisplayMetrics().heightPixels*100/1920);
        backButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backButtonLayoutParams.setMargins(30 * getResources().getDisplayMetrics().widthPixels / 1080, 0, 0, 0);
    }
    @Override
    public void onBackPressed() {
        // Reset stops any playback and returns the player to its idle state before the activity is
        // left.
        if(mediaPlayer!=null)mediaPlayer.reset ();
        backPressDispatcher.onBackPressed();
    }
    @Override
    public void onResume() {
        if(mediaPlayer!=null)mediaPlayer.start ();
        super.onResume();
    }
    @Override
    public void onPause() {
        // Pausing here and starting in onResume tie playback to the activity being in the
        // foreground.
        if(mediaPlayer!=null)mediaPlayer.pause ();
        super.onPause();
    }
}
