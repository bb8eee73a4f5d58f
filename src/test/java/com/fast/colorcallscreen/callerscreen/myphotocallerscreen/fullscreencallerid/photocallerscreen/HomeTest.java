/*
 * Robolectric tests of the home screen, the theme picker, the gallery preview and the theme
 * preview. setUp registers MediaProvider under the "media" authority with an empty table and a
 * "_data" column. Tests then add rows to control what a query on a picked video returns. Screens
 * are driven through their public fields and clicks. The tests check started activities, toasts
 * and the "sp" preferences. TestSupport waits for background work and serves files from a local
 * server that records its requests.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.COLORCALL_GalleryActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.COLORCALL_LED_CallActivitysefsdfs;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectActivityewrwrgf;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectCallButtonActivitysfrsefdsf;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led.LED;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.ll_MainActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.screeenviews.ScrennCall_RoundedImageViewwrwrw;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import adapter.VideoGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Context app;
    File themeFolder;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The theme previews save their downloads under this folder, so the file checks below look
        // there.
        themeFolder = new File(Environment.getExternalStorageDirectory(), "Caller Themes");
        // Creates the external storage root so that files can be written under it.
        Environment.getExternalStorageDirectory().mkdirs();
        // MediaProvider's state is static, so it is reset here to keep one test's rows out of the
        // next.
        MediaProvider.rows.clear();
        MediaProvider.columns = new String[]{"_data"};
        MediaProvider.uriPrefix = "content://media/";
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    /**
     * Takes the next started activity off the queue, so each call checks one start, in order. If
     * nothing was started, the null intent fails the test with a NullPointerException.
     */
    static String started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheFourScreens() {
        ll_MainActivity home = Robolectric.buildActivity(ll_MainActivity.class).setup().get();
        // Once setup has run, the banner container must hold exactly one child.
        assertEquals(1, ((FrameLayout) home.findViewById(R.id.adview_container_adbanner)).getChildCount());
        // Each click is checked at once, because getNextStartedActivity consumes starts in the
        // order they happened.
        home.selectVideoIcon.performClick();
        assertEquals(SelectActivityewrwrgf.class.getName(), started(home));
        home.previewIcon.performClick();
        assertEquals(SelectCallButtonActivitysfrsefdsf.class.getName(), started(home));
        home.ringtoneIcon.performClick();
        assertEquals(Harry_Fullscreen_Id_Music_List.class.getName(), started(home));
        home.findViewById(R.id.ledIcon).performClick();
        assertEquals(LED.class.getName(), started(home));
        home.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void themePickerShowsTwelveThemesAndOpensTheChosenOne() throws Exception {
        SelectActivityewrwrgf select = Robolectric.buildActivity(SelectActivityewrwrgf.class).setup().get();
        // The grid's adapter is set only after background work, so the test waits for it before
        // counting.
        TestSupport.waitFor(() -> select.gridView.getAdapter() != null);
        assertEquals(12, select.gridView.getAdapter().getCount());
        // Position 1 must open the preview with POS 1 and leave theme8.mp4's path in the static
        // selectedVideoPath.
        select.gridView.performItemClick(null, 1, 1);
        Intent preview = shadowOf(select).getNextStartedActivity();
        assertEquals(COLORCALL_LED_CallActivitysefsdfs.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("POS", -1));
        assertTrue(SelectActivityewrwrgf.selectedVideoPath.endsWith("theme8.mp4"));

        select.chooseButton.performClick();
        // The choose button starts its activity for a result, so the intent is read from that
        // queue, not the plain one.
        Intent pick = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("video/*", pick.getType());
    }

    @Test
    public void pickedVideoOpensTheGalleryPreviewOrToastsWithoutAPath() {
        SelectActivityewrwrgf select = Robolectric.buildActivity(SelectActivityewrwrgf.class).setup().get();
        // This URI resolves to MediaProvider through the "media" authority registered in setUp.
        Intent picked = new Intent().setData(Uri.parse("content://media/external/video/media/7"));
        MediaProvider.rows.add(new Object[]{"/sdcard/clip.mp4"});
        // Request code 13 with result -1 (RESULT_OK). The single row's "_data" value becomes
        // selectedVideoPath, and the gallery preview opens.
        select.onActivityResult(13, -1, picked);
        assertEquals("/sdcard/clip.mp4", SelectActivityewrwrgf.selectedVideoPath);
        assertEquals(COLORCALL_GalleryActivity.class.getName(), started(select));

        // A null path in the row must raise the toast and start nothing.
        MediaProvider.rows.set(0, new Object[]{null});
        select.onActivityResult(13, -1, picked);
        assertEquals("Video Not Supported !", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(select).getNextStartedActivity());

        // No row, then no path column: the same message.
        MediaProvider.rows.clear();
        // Reset so that the latest toast is known to come from the call below.
        ShadowToast.reset();
        select.onActivityResult(13, -1, picked);
        assertEquals("Video Not Supported !", ShadowToast.getTextOfLatestToast());
        // With only a "title" column the path column is absent, which must give the same toast as
        // an empty result.
        MediaProvider.columns = new String[]{"title"};
        MediaProvider.rows.add(new Object[]{"clip"});
        ShadowToast.reset();
        select.onActivityResult(13, -1, picked);
        assertEquals("Video Not Supported !", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(select).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNoInternetPanelUntilRetryFindsTheNetwork() {
        SelectActivityewrwrgf select = Robolectric.buildActivity(SelectActivityewrwrgf.class).setup().get();
        // setNetwork(null) takes the network away and returns the earlier info, which is restored
        // before the second retry.
        NetworkInfo online = SplashTest.setNetwork(null);
        // The broadcast reaches the screen's ConnectivityReceiver; idling the main looper delivers
        // it before the checks.
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, select.gridView.getVisibility());
        assertEquals(View.VISIBLE, select.noInternetLayout.getVisibility());
        // Retrying while offline shows a toast and leaves the panel up; after the network is
        // restored, the same click swaps back to the grid.
        select.retryButton.performClick();
        assertEquals("Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, select.noInternetLayout.getVisibility());

        SplashTest.setNetwork(online);
        select.retryButton.performClick();
        assertEquals(View.VISIBLE, select.gridView.getVisibility());
        assertEquals(View.GONE, select.noInternetLayout.getVisibility());
    }

    @Test
    public void galleryPreviewLoopsThePickedVideoAndApplyStoresIt() {
        // The gallery screen reads the static path when it is created, so the path is set before
        // building.
        SelectActivityewrwrgf.selectedVideoPath = "/sdcard/clip.mp4";
        COLORCALL_GalleryActivity gallery = Robolectric.buildActivity(COLORCALL_GalleryActivity.class).setup().get();
        assertEquals("/sdcard/clip.mp4", shadowOf(gallery.callVideoView).getVideoURIString());
        MediaPlayer player = new MediaPlayer();
        // Calling the prepared listener directly checks that the screen turns looping on for the
        // player it receives.
        shadowOf(gallery.callVideoView).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        assertTrue(gallery.callerImage instanceof ScrennCall_RoundedImageViewwrwrw);
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        // Design sizes scale by the screen: widths by widthPixels/1080 and heights by
        // heightPixels/1920, with the division after the multiplication. On a 720-pixel-wide
        // screen, 720*457/1080 gives 304.
        assertEquals(metrics.widthPixels * 457 / 1080, gallery.callerImage.getLayoutParams().width);
        assertEquals(metrics.heightPixels * 225 / 1920, gallery.answerButton.getLayoutParams().height);

        gallery.applyButton.performClick();
        // Applying stores the path under "selectedVideo" in "sp", shows the success toast and
        // finishes the screen.
        assertEquals("/sdcard/clip.mp4", app.getSharedPreferences("sp", 0).getString("selectedVideo", null));
        assertEquals("Theme Applied Successful...", ShadowToast.getTextOfLatestToast());
        assertTrue(gallery.isFinishing());
    }

    /**
     * Builds a theme preview for the URL with POS 4 and fires its prepared listener. It then
     * blocks until downloadTask has finished, so callers see the download's final state.
     */
    COLORCALL_LED_CallActivitysefsdfs preview(String url) throws Exception {
        SelectActivityewrwrgf.selectedVideoPath = url;
        COLORCALL_LED_CallActivitysefsdfs preview = Robolectric.buildActivity(COLORCALL_LED_CallActivitysefsdfs.class,
                new Intent().putExtra("POS", 4)).setup().get();
        shadowOf(preview.callVideoView).getOnPreparedListener().onPrepared(new MediaPlayer());
        TestSupport.waitFor(() -> preview.downloadTask.getStatus() == AsyncTask.Status.FINISHED);
        return preview;
    }

    @Test
    public void themePreviewDownloadsTheThemeAndApplyStoresTheLocalCopy() throws Exception {
        // Only this path is served, and every other path has no file, which the failure test
        // relies on.
        try (TestSupport server = new TestSupport(0, Map.of("/v/theme9.mp4", "video".getBytes()))) {
            COLORCALL_LED_CallActivitysefsdfs preview = preview(server.url("/v/theme9.mp4"));
            File local = new File(themeFolder, "theme9.mp4");
            assertArrayEquals("video".getBytes(), Files.readAllBytes(local.toPath()));
            assertEquals(View.GONE, preview.progressBar.getVisibility());
            assertEquals(View.VISIBLE, preview.applyButton.getVisibility());

            preview.applyButton.performClick();
            // The stored path is the local copy under the theme folder, not the URL, and POS 4
            // becomes VideoGridAdapter.selectedPosition.
            assertEquals(local.getAbsolutePath(), app.getSharedPreferences("sp", 0).getString("selectedVideo", null));
            assertEquals(4, VideoGridAdapter.selectedPosition);
            assertTrue(preview.isFinishing());
        }
    }

    @Test
    public void themePreviewReusesAnExistingFileAndKeepsApplyHiddenOnFailure() throws Exception {
        try (TestSupport server = new TestSupport(0, Map.of())) {
            // A file already present under the theme's name must be used as is: apply shows and
            // the server records no request.
            themeFolder.mkdirs();
            Files.write(new File(themeFolder, "theme10.mp4").toPath(), "old".getBytes());
            assertEquals(View.VISIBLE, preview(server.url("/theme10.mp4")).applyButton.getVisibility());
            assertTrue(server.requests.isEmpty());

            // theme11.mp4 is not served, so the download fails: apply and the progress bar both
            // stay hidden and a toast reports the failure.
            COLORCALL_LED_CallActivitysefsdfs failed = preview(server.url("/theme11.mp4"));
            assertEquals(View.GONE, failed.applyButton.getVisibility());
            assertEquals(View.GONE, failed.progressBar.getVisibility());
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
            // Nothing is left under the theme's name to be taken for a whole download next time.
            assertFalse(new File(themeFolder, "theme11.mp4").exists());
        }
    }
}
