/*
 * Robolectric tests that each check one small part on its own. The parts are a themed radio
 * button's tint, a rounded image view's size and drawing, the widget style builder and style
 * table, cache options and their disk-key digest, parcel creators for Scope and Status, an
 * animator listener adapter and the online check. The tests share no state beyond the app and its
 * main looper.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcel;
import android.view.View;
import android.widget.Button;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.CompoundButtonCompat;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.screeenviews.ScrennCall_RoundedImageViewwrwrw;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.color.MaterialColors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.animation.AnimationCallback;
import app.animation.AnimatorCallbackAdapter;
import app.cache.HttpException;
import app.cache.Option;
import app.cache.Options;
import app.parcel.ScopeCreator;
import app.parcel.StatusCreator;
import app.widget.WidgetStyles;
import utils.AppDataStore;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    @Test
    public void radioButtonTakesTheThemeTintWhenAttachedAndDropsItWhenTurnedOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        c5.MaterialRadioButton radio = new c5.MaterialRadioButton(activity, null);
        // The flag is set directly before the view is attached, so the tint checked below comes
        // from attaching it.
        radio.useMaterialThemeColors = true;
        activity.setContentView(radio);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(radio);
        int surface = MaterialColors.getColor(radio, com.google.android.material.R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(radio, com.google.android.material.R.attr.colorOnSurface);
        int activated = MaterialColors.getColor(radio, com.google.android.material.R.attr.colorControlActivated);
        // Checked and enabled takes colorControlActivated. Enabled alone layers onSurface over
        // surface at 0.54. No state at all (disabled) layers it at 0.38.
        assertEquals(activated, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), tint.getColorForState(new int[]{}, 0));
        // Turning the flag off through the setter removes the tint entirely instead of restoring a
        // default one.
        radio.setUseMaterialThemeColors(false);
        assertNull(CompoundButtonCompat.getButtonTintList(radio));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedImageMeasuresWithItsBorderAndDrawsARingedCircle() {
        ScrennCall_RoundedImageViewwrwrw image = new ScrennCall_RoundedImageViewwrwrw(RuntimeEnvironment.getApplication());
        image.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        assertEquals(100, image.getMeasuredWidth());
        // An exact 100 by 100 spec still comes out 2 px taller (102).
        assertEquals(102, image.getMeasuredHeight());
        // The inner size is 8 px less than the measured size on both axes: 100 to 92 and 102 to
        // 94.
        assertEquals(92, image.innerWidth);
        assertEquals(94, image.innerHeight);
        Bitmap red = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        image.setImageDrawable(new BitmapDrawable(image.getResources(), red));
        Bitmap drawn = Bitmap.createBitmap(100, 102, Bitmap.Config.ARGB_8888);
        image.onDraw(new Canvas(drawn));
        // The centre pixel shows the red image, (50, 6) lies on the white ring, and the corner (1,
        // 99) is outside the circle and fully transparent.
        assertEquals(Color.RED, drawn.getPixel(50, 50));
        assertEquals(Color.WHITE, drawn.getPixel(50, 6));
        assertEquals(0, Color.alpha(drawn.getPixel(1, 99)));

        // Wrap-content specs keep the size: AT_MOST takes the offer, UNSPECIFIED the last size.
        image.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // AT_MOST 500 takes the full 500 for the width. The UNSPECIFIED height keeps the earlier
        // 102.
        assertEquals(500, image.getMeasuredWidth());
        assertEquals(102, image.getMeasuredHeight());
        image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With both specs UNSPECIFIED, the size from the measure before (500 by 102) is kept.
        assertEquals(500, image.getMeasuredWidth());
        assertEquals(102, image.getMeasuredHeight());
    }

    @Test
    public void widgetStylesBuilderSeesTheFontPathHoweverItIsSet() {
        // Null and empty paths both count as no font path, and only a non-empty path sets
        // hasFontPath.
        assertFalse(new WidgetStyles.Builder().setFontPath(null).hasFontPath);
        assertFalse(new WidgetStyles.Builder().setFontPath("").hasFontPath);
        assertTrue(new WidgetStyles.Builder().setFontPath("fonts/a.otf").hasFontPath);
        WidgetStyles.Builder builder = new WidgetStyles.Builder();
        // The field is written directly, bypassing setFontPath, so build() is what works out
        // hasFontPath here.
        builder.fontPath = "fonts/a.otf";
        builder.build();
        assertTrue(builder.hasFontPath);
        assertEquals(android.R.attr.buttonStyle, (int) WidgetStyles.widgetStyles.get(Button.class));
        assertEquals(android.R.attr.autoCompleteTextViewStyle, (int) WidgetStyles.widgetStyles.get(MultiAutoCompleteTextView.class));
        // AppCompatTextView maps to the plain textViewStyle attribute.
        assertEquals(android.R.attr.textViewStyle, (int) WidgetStyles.widgetStyles.get(AppCompatTextView.class));
    }

    @Test
    public void optionsGetPutAllKeyAndEquality() throws Exception {
        List<String> updates = new ArrayList<>();
        Option<Integer> size = new Option<>("size", 5, (key, value, digest) -> updates.add(new String(key) + "=" + value));
        Option<String> name = new Option<>("name", "none", (key, value, digest) -> digest.update(value.getBytes()));
        Options options = new Options();
        // With no entry for the option, get falls back to its default of 5.
        assertEquals(5, (int) options.get(size));
        options.values.put(size, null);
        // Once the key is present, its stored null is returned instead of the default, so get goes
        // by key presence and not by value.
        assertNull(options.get(size));

        Options other = new Options();
        other.values.put(size, 7);
        other.values.put(name, "x");
        options.putAll(other);
        assertEquals(7, (int) options.get(size));
        // After putAll both hold size=7 and name=x, so they are equal with equal hashes. Changing
        // name to "y" in the other set makes them differ.
        assertEquals(other, options);
        assertEquals(other.hashCode(), options.hashCode());
        other.values.put(name, "y");
        assertNotEquals(other, options);

        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // Each option's updater gets the key bytes, the value and the digest. The size updater
        // only logs "size=7". The name updater feeds "x", so the digest equals SHA-256 of "x"
        // alone.
        options.updateDiskCacheKey(digest);
        assertEquals(List.of("size=7"), updates);
        assertArrayEquals("name".getBytes(), name.keyBytes);
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("x".getBytes());
        assertArrayEquals(expected.digest(), digest.digest());

        assertEquals("Http request failed with status code: 404", new HttpException(404).getMessage());
    }

    @Test
    public void parcelCreatorsReadScopeAndStatusSkippingUnknownFields() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 9 is unknown to the Scope creator and sits between the fields it reads, so the URI
        // in field 2 is read only if field 9 is skipped.
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeString(parcel, 9, "unknown", false);
        SafeParcelWriter.writeString(parcel, 2, "https://localhost/scope", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        assertEquals("https://localhost/scope", ((Scope) new ScopeCreator().createFromParcel(parcel)).getScopeUri());

        parcel = Parcel.obtain();
        new Status(7, "interrupted", null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Status status = (Status) new StatusCreator().createFromParcel(parcel);
        assertEquals(7, status.getStatusCode());
        assertEquals("interrupted", status.getStatusMessage());
        // The Status creator must consume the whole parcel that Status.writeToParcel wrote, ending
        // exactly at its data size.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }

    @Test
    public void animatorAdapterForwardsStartAndEnd() {
        List<String> calls = new ArrayList<>();
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(10);
        animator.addListener(new AnimatorCallbackAdapter(new AnimationCallback() {
            public void onStart() {
                calls.add("start");
            }

            public void onEnd() {
                calls.add("end");
            }
        }));
        animator.start();
        // The animation lasts 10 ms, so 100 ms of idling runs it from start to end and both
        // callbacks fire in order.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("start", "end"), calls);
    }

    @Test
    public void isOnlineFollowsTheNetworkState() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Without a network set by the test, the shadow reports a connected network.
        assertTrue(AppDataStore.isOnline(app));
        SplashTest.setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppDataStore.isOnline(app));
        SplashTest.setNetwork(null);
        // Both a disconnected Wi-Fi network and no active network at all count as offline.
        assertFalse(AppDataStore.isOnline(app));
    }
}
