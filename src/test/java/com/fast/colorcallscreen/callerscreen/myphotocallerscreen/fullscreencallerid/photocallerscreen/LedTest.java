/*
 * Robolectric tests for the flashlight screen, the call-button picker and the native ad view that
 * both screens show. setUp clears the controller's static instance and looks up the camera
 * service. addFlashCamera registers camera "0" with a flash. Tests that expect the torch to work
 * call addFlashCamera before led() builds the screen. torch() turns the shadow's torch state for
 * that camera into one character, so a blink pattern can be sampled into a string and compared at
 * once. show() is shared by the ad test: it passes an ad to the listener, which adds one filled ad
 * view to a screen's container.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectCallButtonActivitysfrsefdsf;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led.LED;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.led.ScreenLightActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import adinternal.NativeImage;
import adinternal.UnifiedNativeAdImpl;
import flash.FlashlightController;
import nativeads.NativeAdLoadedListener;

@RunWith(RobolectricTestRunner.class)
public class LedTest {
    CameraManager cameras;

    @Before
    public void setUp() {
        // instance is a static field, so without this reset a controller made in an earlier test
        // would be reused here.
        FlashlightController.instance = null;
        cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
    }

    void addFlashCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        // Without FLASH_INFO_AVAILABLE set to true, the camera counts as having no flash, as in
        // sosWithoutATorchToasts.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Id "0" must match the id that torch() reads.
        shadowOf(cameras).addCamera("0", characteristics);
    }

    LED led() {
        LED led = Robolectric.buildActivity(LED.class).setup().get();
        // LED.onCreate interrupts the main thread on purpose; the tests' thread goes on.
        Thread.interrupted();
        return led;
    }

    char torch() {
        // getTorchMode gives null for a camera whose torch was never set, and Boolean.TRUE.equals
        // maps that to '0' instead of throwing.
        return Boolean.TRUE.equals(shadowOf(cameras).getTorchMode("0")) ? '1' : '0';
    }

    int imageOf(ImageView view) {
        // Gives the drawable's source resource id, so a button's current image can be compared
        // with an R.drawable constant.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void sosBlinksInGroupsOfSixUntilTappedAgain() {
        addFlashCamera();
        LED led = led();
        led.sosButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(led.torchButton.isEnabled());
        assertEquals(R.drawable.stopsos, imageOf(led.sosButton));
        StringBuilder rhythm = new StringBuilder().append(torch());
        // One sample right after the tap, then fourteen more at 200 ms steps, fifteen characters
        // in all covering 0 to 2800 ms.
        for (int step = 0; step < 14; step++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            rhythm.append(torch());
        }
        // Six flashes alternate on and off every 200 ms (on at 0, 400, … 2000). The torch then
        // stays off for the samples at 2200, 2400 and 2600 ms, and the next group starts at 2800
        // ms.
        assertEquals("101010101010001", rhythm.toString());

        led.sosButton.performClick();
        assertEquals('0', torch());
        // Idling two more seconds shows that no blink still queued turns the torch back on after
        // the stop.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals('0', torch());
        assertTrue(led.torchButton.isEnabled());
        assertEquals(R.drawable.mysospresss, imageOf(led.sosButton));
    }

    @Test
    public void torchSwitchesOnAndOffAndScreenLightOpens() {
        addFlashCamera();
        LED led = led();
        // Torch and SOS exclude each other: while the torch is lit the SOS button is disabled, and
        // it is enabled again when the torch goes off.
        led.torchButton.performClick();
        assertEquals('1', torch());
        assertFalse(led.sosButton.isEnabled());
        assertEquals(R.drawable.stoptorch, imageOf(led.torchButton));
        led.torchButton.performClick();
        assertEquals('0', torch());
        assertTrue(led.sosButton.isEnabled());

        led.findViewById(R.id.screen_light).performClick();
        // The shadow only records the started intent, so the test builds ScreenLightActivity
        // itself to check that the window brightness is forced to full (1f).
        assertEquals(ScreenLightActivity.class.getName(), shadowOf(led).getNextStartedActivity().getComponent().getClassName());
        ScreenLightActivity light = Robolectric.buildActivity(ScreenLightActivity.class).setup().get();
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void sosWithoutATorchToasts() {
        LED led = led();
        led.sosButton.performClick();
        ShadowLooper.idleMainLooper();
        // No camera with a flash was added in this test, so SOS ends in this toast and does not
        // blink.
        assertEquals("Flash on Call and SMS did not work because camera is being used by other app.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callButtonPickerStoresAndMarksTheTappedPair() throws Exception {
        SelectCallButtonActivitysfrsefdsf picker = Robolectric.buildActivity(SelectCallButtonActivitysfrsefdsf.class).setup().get();
        // The adapter is not there right after setup, so the test waits for it before reading the
        // grid.
        TestSupport.waitFor(() -> picker.gridView.getAdapter() != null);
        GridView grid = picker.gridView;
        assertEquals(2, grid.getAdapter().getCount());
        // Tapping position 1 stores that pair's answer and reject images in the "sp" preferences
        // as asset URLs. Only that row's selected mark becomes visible; row 0's mark stays
        // invisible.
        grid.performItemClick(null, 1, 1);
        assertEquals("file:///android_asset/answer_image/" + picker.answerImages.get(1), picker.getSharedPreferences("sp", 0).getString("answer", null));
        assertEquals("file:///android_asset/reject_image/" + picker.rejectImages.get(1), picker.getSharedPreferences("sp", 0).getString("reject", null));
        assertEquals(View.VISIBLE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.selected).getVisibility());
        assertEquals(View.INVISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.selected).getVisibility());
    }

    /**
     * Both screens' layouts must hold R.id.native_ad_container. The assert checks that exactly one
     * ad view was added before it is returned.
     */
    static UnifiedNativeAdView show(android.app.Activity activity, UnifiedNativeAdImpl ad) {
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        new NativeAdLoadedListener(activity, container).onUnifiedNativeAdLoaded(ad);
        assertEquals(1, container.getChildCount());
        return (UnifiedNativeAdView) container.getChildAt(0);
    }

    @Test
    public void nativeAdFillsItsViewForVideoAndImageAds() {
        // A video ad goes into the media view and hides the image view. Fields left unset leave
        // the icon GONE, and leave price, store, rating and advertiser INVISIBLE.
        UnifiedNativeAdImpl video = new UnifiedNativeAdImpl();
        video.videoControl.videoContent = true;
        video.headline = "Headline";
        video.body = "Body";
        video.callToAction = "Install";
        UnifiedNativeAdView view = show(led(), video);
        assertSame(view.findViewById(R.id.ad_media), view.mediaView);
        assertEquals(View.GONE, view.findViewById(R.id.ad_image).getVisibility());
        assertEquals("Headline", ((TextView) view.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) view.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, view.getIconView().getVisibility());
        assertEquals(View.INVISIBLE, view.getPriceView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStoreView().getVisibility());
        assertEquals(View.INVISIBLE, view.getStarRatingView().getVisibility());
        assertEquals(View.INVISIBLE, view.getAdvertiserView().getVisibility());
        assertSame(video, view.nativeAd);

        // An image ad shown on the picker screen hides the media view, puts its first image in
        // ad_image, and shows the icon, price, rating and advertiser it carries.
        UnifiedNativeAdImpl image = new UnifiedNativeAdImpl();
        ColorDrawable picture = new ColorDrawable(0xFF00FF00);
        image.images.add(new NativeImage(picture));
        image.icon = new NativeImage(new ColorDrawable(0xFFFF0000));
        image.price = "Free";
        image.starRating = 4.0;
        image.advertiser = "Maker";
        view = show(Robolectric.buildActivity(SelectCallButtonActivitysfrsefdsf.class).setup().get(), image);
        assertEquals(View.GONE, view.findViewById(R.id.ad_media).getVisibility());
        assertSame(picture, ((ImageView) view.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        assertEquals("Free", ((TextView) view.getPriceView()).getText().toString());
        assertEquals(View.VISIBLE, view.getPriceView().getVisibility());
        assertEquals(4f, ((RatingBar) view.getStarRatingView()).getRating(), 0f);
        assertEquals(View.VISIBLE, view.getAdvertiserView().getVisibility());

        // An image ad that came with no image leaves the image view empty on both screens.
        for (android.app.Activity activity : new android.app.Activity[]{led(), Robolectric.buildActivity(SelectCallButtonActivitysfrsefdsf.class).setup().get()}) {
            view = show(activity, new UnifiedNativeAdImpl());
            assertNull(((ImageView) view.findViewById(R.id.ad_image)).getDrawable());
        }
    }
}
