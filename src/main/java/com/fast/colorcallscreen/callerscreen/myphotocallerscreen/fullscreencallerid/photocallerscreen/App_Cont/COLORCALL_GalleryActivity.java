/*
 * A full-screen preview of a call screen that plays the video at
 * SelectActivityewrwrgf.selectedVideoPath on mute and in a loop. The answer and reject images come
 * from the "sp" preferences, with asset defaults, and Glide loads them. Answer and reject both
 * just close the screen. Apply saves the same path under "selectedVideo" and goes back. The
 * activity and three text views are stored in static fields, which always hold the most recently
 * created instance.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import app.widget.WidgetStyles;
import base.BaseActivity;
import screen.ViewSizeHelper;

public class COLORCALL_GalleryActivity extends BaseActivity {
	
    /**
     * These static fields keep pointing at the last activity and its views after it finishes,
     * until another instance replaces them.
     */
    public static Context context;
    public static TextView callStateText;
    public static TextView callerNameText;
    public static TextView callerNumberText;
    public ImageView answerButton;
    public ImageView applyButton;
    public ImageView rejectButton;
    public VideoView callVideoView;
    public ImageView callerImage;
    public String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_gallery);
        WidgetStyles.Builder fontConfig = new WidgetStyles.Builder();
        fontConfig.setFontPath("fonts/Montserrat-Regular.otf");
        fontConfig.fontAttr = R.attr.fontPath;
        fontConfig.build();
        context = this;
        this.callVideoView = findViewById(R.id.callVideo);
        this.answerButton = findViewById(R.id.answerButton);
        this.rejectButton = findViewById(R.id.rejectButton);
        this.callerImage = findViewById(R.id.cellerImage);
        this.applyButton = findViewById(R.id.applybtn);

        // ViewSizeHelper makes the caller image 457 by 457 and both call buttons 225 by 225, with
        // zero margins and centered, in whatever units that helper uses.
        new ViewSizeHelper(this).setImageSize(this.callerImage, 457, 457, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizeHelper(this).setImageSize(this.answerButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizeHelper(this).setImageSize(this.rejectButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        // Both images come from the "sp" preferences file, under the keys "answer" and "reject".
        // When a key is missing, the asset URI default is used.
        String answerImage = getSharedPreferences("sp", MODE_PRIVATE).getString("answer", "file:///android_asset/answer_image/accept_3d.png");
        String rejectImage = getSharedPreferences("sp", MODE_PRIVATE).getString("reject", "file:///android_asset/reject_image/decline_3d.png");
        Glide.with(this).load(answerImage).into(this.answerButton);
        Glide.with(this).load(rejectImage).into(this.rejectButton);
        this.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answer and reject do the same thing: they close the preview and save nothing.
                COLORCALL_GalleryActivity.this.finish();
            }
        });
        this.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COLORCALL_GalleryActivity.this.finish();
            }
        });
        // The path is read from a static field filled in by another screen, so it has to be set
        // before this activity starts. It is used here as a URI and later as the value that apply
        // saves.
        this.videoPath = SelectActivityewrwrgf.selectedVideoPath;
        this.callVideoView.setVideoURI(Uri.parse(this.videoPath));
        this.callVideoView.start();
        // The listener is registered after start(). Preparation finishes asynchronously and
        // reports back on the main thread, so the listener is in place by the time it fires.
        this.callVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                // A volume of zero on both channels mutes the preview, and looping keeps it
                // playing until the screen closes.
                mediaPlayer.setVolume(0.0f, 0.0f);
            }
        });
        this.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context applicationContext = COLORCALL_GalleryActivity.this.getApplicationContext();
                String path = COLORCALL_GalleryActivity.this.videoPath;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("sp", MODE_PRIVATE).edit();
                editor.putString("selectedVideo", path);
                // commit() writes synchronously, so "selectedVideo" is saved before the toast
                // appears and the screen goes back.
                editor.commit();
                Toast.makeText(COLORCALL_GalleryActivity.this, "Theme Applied Successful...", Toast.LENGTH_SHORT).show();
                // The screen is left through the back-press dispatcher inherited from
                // BaseActivity, not by calling finish().
                COLORCALL_GalleryActivity.this.backPressDispatcher.onBackPressed();
            }
        });
        callerNameText = findViewById(R.id.callerName);
        callerNumberText = findViewById(R.id.callerNumber);
        callStateText = findViewById(R.id.callStae);
        
    }
}
