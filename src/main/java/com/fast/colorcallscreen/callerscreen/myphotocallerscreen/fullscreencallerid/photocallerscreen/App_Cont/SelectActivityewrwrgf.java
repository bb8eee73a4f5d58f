/*
 * Shows a grid of theme videos and lets the user either tap a theme or pick a video from the
 * device's media store, then opens the next screen. Both paths store the choice in the static
 * selectedVideoPath before starting that screen. onCreate wires the views and fills videoList with
 * twelve entries, each a decrypted prefix joined with a theme file name. It then starts
 * LoadThemesTask, whose onPostExecute builds the grid adapter on the main thread. onResume loads a
 * fresh interstitial and registers a connectivity receiver, which onPause unregisters, so the two
 * callbacks must stay paired.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;

import adapter.VideoGridAdapter;
import ads.AdLoadRequest;
import ads.FullScreenAd;
import ads.InterstitialAdListener;
import base.BaseActivity;
import model.VideoItem;
import receiver.ConnectivityReceiver;
import utils.AppDataStore;
import utils.StringCipher;

public class SelectActivityewrwrgf extends BaseActivity {

    /**
     * Static so the next activity can read the choice without an extra. The gallery result and the
     * grid tap both write it, and the gallery path may write null.
     */
    public static String selectedVideoPath;
    public FullScreenAd interstitialAd;
    public ConnectivityReceiver connectivityReceiver;
    public ImageView chooseButton;
    public LinearLayout noInternetLayout;
    public ImageView retryButton;
    /**
     * The two codes tell the results apart in onActivityResult; the video picker is started with
     * videoPickRequestCode.
     */
    public int overlayRequestCode = 26, videoPickRequestCode = 13;
    public ImageView backButton;
    public GridView gridView;
    public VideoGridAdapter videoAdapter;
    public ArrayList<VideoItem> videoList = new ArrayList<>();

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker or a denied overlay prompt returns another code and nothing in this
        // method runs.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.videoPickRequestCode) {
                Uri videoUri = intent.getData();
                String[] projection = new String[]{"_data"};
                // Asks the returned content URI for its "_data" column, the file path; a provider
                // without that column, or an empty cursor, leaves the path null.
                Cursor cursor = managedQuery(videoUri, projection, null, null, null);
                String path = null;
                int columnIndex;
                if (cursor != null) {
                    columnIndex = cursor.getColumnIndex(projection[0]);
                    if (columnIndex >= 0 && cursor.moveToFirst()) {
                        path = cursor.getString(columnIndex);
                    }
                }
                // Assigned even when null, so a failed lookup clears any earlier selection instead
                // of leaving a stale path for the next screen.
                selectedVideoPath = path;
                if (path != null) {
                    startActivity(new Intent(this, COLORCALL_GalleryActivity.class));
                } else {
                    Toast.makeText(this, "Video Not Supported !", Toast.LENGTH_SHORT).show();
                }
            }
            // On API 23 and above, returning from the overlay request without the permission
            // granted makes finishAffinity close this activity and the ones below it in the task.
            if (requestCode == this.overlayRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                finishAffinity();
            }
        }
    }

    /**
     * The dispatcher runs first; finish then closes the screen whatever the dispatcher did.
     */
    public void onBackPressed() {
        backPressDispatcher.onBackPressed();
        finish();
    }

    /**
     * Each resume creates and loads a new ad and replaces the previous field value, so a grid tap
     * shows whichever ad was created last, and only once it has loaded. The adapter is null until
     * LoadThemesTask posts its result, so the first resume can skip the refresh.
     */
    public void onResume() {
        // Set up the interstitial ad
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_interstitial));
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        if (videoAdapter != null) {
            videoAdapter.notifyDataSetChanged();
        }
        super.onResume();
        // Register the ConnectivityReceiver
        connectivityReceiver = new ConnectivityReceiver(this);
        // Registered here and unregistered in onPause; moving either call alone would unregister a
        // receiver that is not registered, or register it twice.
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.colorcall_led_activity_select_activity);


        backButton = findViewById(R.id.backIcon);
        chooseButton = findViewById(R.id.Choose);
        gridView = findViewById(R.id.callScreenGrid);

        retryButton = findViewById(R.id.ivretry);
        noInternetLayout = findViewById(R.id.nointernet);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only toggles visibility: when online it shows the grid again and hides the
                // no-internet panel, and otherwise it just shows a toast.
                if (AppDataStore.isOnline(SelectActivityewrwrgf.this)) {
                    gridView.setVisibility(View.VISIBLE);
                    noInternetLayout.setVisibility(View.GONE);
                } else {
                    Toast.makeText(SelectActivityewrwrgf.this, "Check Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_PICK on the external video collection; the result returns to
                // onActivityResult under videoPickRequestCode.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent, videoPickRequestCode);
            }
        });
        // Clearing first keeps the list at exactly these twelve entries, so a grid position is
        // also an index into videoList, for example position 0 is theme6.mp4 and position 11 is
        // theme18.mp4.
        this.videoList.clear();
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme6.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme8.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme9.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme10.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme11.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme12.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme13.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme14.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme15.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme16.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme17.mp4"));
        this.videoList.add(new VideoItem(StringCipher.decrypt("0D8D47B532CCFE9C851D288E5F4AA306F4A2B3BF36670B9F1A1486E6DD170D739269DE8D015840E47F1E67A4FDE4E3E06647EE4062CA856273AF6BADA26871824EE9DBA5687A19B1BBD2A5E3F78FEBAD") + "theme18.mp4"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(SelectActivityewrwrgf.this, COLORCALL_LED_CallActivitysefsdfs.class);
                // The empty-string concatenation turns a null videoUrl into the text "null" rather
                // than failing. The position sent as "POS" is the same index used here.
                selectedVideoPath = "" + videoList.get(position).videoUrl;
                intent.putExtra("POS", position);
                // The next activity is started before the ad is shown.
                startActivity(intent);
                // Show the interstitial ad once it has loaded
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });


        // The background step does no work, so the task only defers adapter creation to
        // onPostExecute on the main thread.
        new LoadThemesTask().execute();
    }

    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        unregisterReceiver(connectivityReceiver);
    }

    public class LoadThemesTask extends AsyncTask<Void, Void, Void> {


        public LoadThemesTask() {
        }

        public Void doInBackground(Void... params) {
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter holds videoList itself, so it shows the entries added in onCreate.
            videoAdapter = new VideoGridAdapter(SelectActivityewrwrgf.this, videoList);
            gridView.setAdapter(videoAdapter);
        }
    }
}
