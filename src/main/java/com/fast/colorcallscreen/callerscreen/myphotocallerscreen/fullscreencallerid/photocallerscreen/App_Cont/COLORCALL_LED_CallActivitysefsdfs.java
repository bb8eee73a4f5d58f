/*
 * A call-screen preview like the gallery one, except that it also saves the previewed video into a
 * folder named after the app on external storage. Playback streams
 * SelectActivityewrwrgf.selectedVideoPath. When the player is prepared, VideoDownloadTask fetches
 * the same path in the background. Its onPostExecute sets localVideoPath and shows the apply
 * button only after a successful save. Apply stores localVideoPath, not the streamed path, under
 * "selectedVideo" and copies the "POS" extra into VideoGridAdapter.selectedPosition. A
 * ConnectivityReceiver is active between onResume and onPause, and the retry button hides the
 * no-internet layout when AppDataStore reports the device is online.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import adapter.VideoGridAdapter;
import utils.AppDataStore;
import receiver.ConnectivityReceiver;
import app.widget.WidgetStyles;
import base.BaseActivity;
import screen.ViewSizeHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class COLORCALL_LED_CallActivitysefsdfs extends BaseActivity {
	
    public static Context context;
    public static TextView callStateText;
    public static TextView callerNameText;
    public static TextView callerNumberText;
    public String localVideoPath;
    public int position;
    public VideoDownloadTask downloadTask;
    public ImageView answerButton;
    public ImageView applyButton;
    public ImageView rejectButton;
    public VideoView callVideoView;
    public ImageView callerImage;
    public String videoPath;
    public ProgressBar progressBar;
    public LinearLayout noInternetLayout;
    public ConnectivityReceiver networkReceiver;
    public RelativeLayout mainLayout;
    public ImageView retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_call_activity);
        this.mainLayout = findViewById(R.id.rlmain);
        this.retryButton = findViewById(R.id.ivretry);
        this.noInternetLayout = findViewById(R.id.nointernet);
        WidgetStyles.Builder fontConfig = new WidgetStyles.Builder();
        fontConfig.setFontPath("fonts/Montserrat-Regular.otf");
        fontConfig.fontAttr = R.attr.fontPath;
        fontConfig.build();
        context = this;
        this.callVideoView = findViewById(R.id.callVideo);
        // If the "POS" extra is missing, the position defaults to 0. Apply later writes this value
        // into the adapter's static selection.
        this.position = getIntent().getIntExtra("POS", 0);
        this.progressBar = findViewById(R.id.pb);
        this.answerButton = findViewById(R.id.answerButton);
        this.rejectButton = findViewById(R.id.rejectButton);
        this.callerImage = findViewById(R.id.cellerImage);
        this.applyButton = findViewById(R.id.applybtn);
        new ViewSizeHelper(this).setImageSize(this.callerImage, 457, 457, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizeHelper(this).setImageSize(this.answerButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        new ViewSizeHelper(this).setImageSize(this.rejectButton, 225, 225, 0, 0, 0, 0, Gravity.CENTER);
        String answerImage = getSharedPreferences("sp", MODE_PRIVATE).getString("answer", "file:///android_asset/answer_image/accept_3d.png");
        String rejectImage = getSharedPreferences("sp", MODE_PRIVATE).getString("reject", "file:///android_asset/reject_image/decline_3d.png");
        Glide.with(this).load(answerImage).into(this.answerButton);
        Glide.with(this).load(rejectImage).into(this.rejectButton);
        this.answerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COLORCALL_LED_CallActivitysefsdfs.this.finish();
            }
        });
        this.rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                COLORCALL_LED_CallActivitysefsdfs.this.finish();
            }
        });
        // Both playback and the download task use this same path. The download treats it as a URL
        // and also takes the saved file's name from it.
        this.videoPath = SelectActivityewrwrgf.selectedVideoPath;
        this.callVideoView.setVideoURI(Uri.parse(this.videoPath));
        this.callVideoView.start();
        this.callVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(0.0f, 0.0f);
                // Each onPrepared call starts a new task. A run that begins after an earlier one
                // has saved the file finds it in place and reports success without downloading
                // again.
                COLORCALL_LED_CallActivitysefsdfs.this.downloadTask = new VideoDownloadTask();
                COLORCALL_LED_CallActivitysefsdfs.this.downloadTask.execute(COLORCALL_LED_CallActivitysefsdfs.this.videoPath);
            }
        });
        this.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's static selection is updated here, before the preferences write, so
                // the grid reflects the applied item.
                VideoGridAdapter.selectedPosition = COLORCALL_LED_CallActivitysefsdfs.this.position;
                Context applicationContext = COLORCALL_LED_CallActivitysefsdfs.this.getApplicationContext();
                // localVideoPath is only set in onPostExecute, so it stays null until the download
                // task has finished.
                String path = COLORCALL_LED_CallActivitysefsdfs.this.localVideoPath;
                SharedPreferences.Editor editor = applicationContext.getSharedPreferences("sp", MODE_PRIVATE).edit();
                editor.putString("selectedVideo", path);
                editor.commit();
                Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Theme Applied Successful...", Toast.LENGTH_SHORT).show();
                COLORCALL_LED_CallActivitysefsdfs.this.backPressDispatcher.onBackPressed();
            }
        });
        callerNameText = findViewById(R.id.callerName);
        callerNumberText = findViewById(R.id.callerNumber);
        callStateText = findViewById(R.id.callStae);
        this.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only changes which layout is visible; it does not restart playback or the
                // download.
                if (AppDataStore.isOnline(COLORCALL_LED_CallActivitysefsdfs.this)) {
                    COLORCALL_LED_CallActivitysefsdfs.this.mainLayout.setVisibility(View.VISIBLE);
                    COLORCALL_LED_CallActivitysefsdfs.this.noInternetLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so a new receiver is created and
        // registered on each resume.
        unregisterReceiver(this.networkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.networkReceiver = new ConnectivityReceiver(this);
        // The filter listens for the system connectivity-change broadcast action.
        registerReceiver(this.networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * A background download that returns the string "yes" or "no". Because it is an inner class,
     * it reads videoPath from the activity, and onPostExecute writes its results back into the
     * activity's fields on the main thread.
     */
    public class VideoDownloadTask extends AsyncTask<String, String, Object> {
        /**
         * success becomes true only when the app folder already exists or mkdir creates it; every
         * other path keeps it false.
         */
        public boolean success = false;
        public File downloadedFile;
        /**
         * The loop stops before index 0, so fileName stays empty when no '/' appears after the
         * first character. For example, "a/b/clip.mp4" gives "clip.mp4".
         */
        public String fileName = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(String... params) {
            try {
                // The file name is the part after the last '/' of the video path.
                for (int i = COLORCALL_LED_CallActivitysefsdfs.this.videoPath.length() - 1; i > 0; i--) {
                    if (COLORCALL_LED_CallActivitysefsdfs.this.videoPath.charAt(i) == '/') {
                        this.fileName = COLORCALL_LED_CallActivitysefsdfs.this.videoPath.substring(i + 1);
                        break;
                    }
                }
                // The folder is one level below the external storage root and named by the
                // app_name string. mkdir creates only that last level.
                String storagePath = Environment.getExternalStorageDirectory().toString();
                File folder = new File(storagePath, COLORCALL_LED_CallActivitysefsdfs.this.getResources().getString(R.string.app_name));
                if (!folder.exists() && !folder.mkdir()) {
                    this.success = false;
                } else {
                    this.success = true;
                }
                if (!this.success) {
                    return "no";
                }
                this.downloadedFile = new File(folder, this.fileName);
                // An existing file with the same name is reused without downloading. The download
                // goes to a ".part" file that takes the name only once complete.
                if (this.downloadedFile.exists()) {
                    return "yes";
                }
                // A plain GET on the path passed to execute(), which is the same videoPath used
                // for the file name.
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(params[0]).openConnection();
                httpURLConnection.setRequestMethod("GET");
                httpURLConnection.connect();
                File partFile = new File(folder, this.fileName + ".part");
                FileOutputStream fileOutputStream = new FileOutputStream(partFile);
                InputStream inputStream = httpURLConnection.getInputStream();
                // The copy runs in 1024-byte chunks, writing exactly as many bytes as each read
                // returned.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    // A read of 0 or less ends the copy, closes the output stream and gives the
                    // file its name.
                    if (read <= 0) {
                        fileOutputStream.close();
                        // The outcome depends on the rename: "yes" only when the ".part" file
                        // takes the final name.
                        return partFile.renameTo(this.downloadedFile) ? "yes" : "no";
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            } catch (Exception e) {
                // Any exception, whether from the connection, the streams or the folder step, ends
                // the task with "no".
                return "no";
            }
        }

        @Override
        public void onPostExecute(Object obj) {
        	String result = (String) obj;
            // downloadedFile is set once the folder step passes, so localVideoPath is filled in
            // even if the download then fails.
            if (this.downloadedFile != null) {
                COLORCALL_LED_CallActivitysefsdfs.this.localVideoPath = this.downloadedFile.getAbsolutePath();
            }
            if (result.equals("yes") && this.success) {
                // The progress-bar null check also controls the apply button, so apply is only
                // shown when the progress bar exists.
                if (COLORCALL_LED_CallActivitysefsdfs.this.progressBar != null) {
                    COLORCALL_LED_CallActivitysefsdfs.this.progressBar.setVisibility(View.GONE);
                    COLORCALL_LED_CallActivitysefsdfs.this.applyButton.setVisibility(View.VISIBLE);
                }
            } else if (COLORCALL_LED_CallActivitysefsdfs.this.progressBar != null) {
                // A failed download stops the progress bar and says so; apply stays hidden.
                COLORCALL_LED_CallActivitysefsdfs.this.progressBar.setVisibility(View.GONE);
                Toast.makeText(COLORCALL_LED_CallActivitysefsdfs.this, "Download failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
