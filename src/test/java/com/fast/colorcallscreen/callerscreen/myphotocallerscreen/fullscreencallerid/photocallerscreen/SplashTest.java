/*
 * Robolectric tests that walk the app's splash flow. They cover the first splash's delayed skip
 * button and terms checkbox, the one-time fetch flagged under "gm", and the second splash's
 * dialer, permission, overlay and settings prompts. They also follow the path through the third
 * splash to the main, exit and thank-you screens, and check how AdLoader turns JSON into app
 * grids. Each test starts with AppDataStore's static lists and link reset, switches the network
 * through setNetwork, and gets HTTP replies from a TestSupport loopback server whose waitFor idles
 * the main looper until a condition holds.
 */
package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.ll_MainActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.ExitActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.MoreAppsActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.SecondSplashActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.ThankYouActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.ThirdSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import loader.AdLoader;
import model.AppItem;
import utils.AppDataStore;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * A top-level link plus two apps; after a load, moreAppsLink should hold the top-level link
     * and the grid should show "One" then "Two".
     */
    static final String APPS = "{\"link\": \"http://localhost/more\", \"apps\": ["
            + "{\"name\": \"One\", \"icon\": \"i1\", \"link\": \"http://localhost/one\"},"
            + "{\"name\": \"Two\", \"icon\": \"i2\", \"link\": \"http://localhost/two\"}]}";

    /**
     * Application context, fetched again in setUp for every test.
     */
    Context app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AppDataStore is static, so anything one test leaves there, such as the link set in
        // moreAndRateOpenTheirLinksOrToast, would change what the next test sees; with
        // moreAppsLink null, More shows the connection toast.
        AppDataStore.moreApps = new ArrayList<>();
        AppDataStore.exitApps = new ArrayList<>();
        AppDataStore.moreAppsLink = null;
    }

    /**
     * Sets the active network; the one Robolectric starts with is online.
     */
    static NetworkInfo setNetwork(NetworkInfo info) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The previous network is returned so a test can put it back; passing null leaves no
        // active network, which the screens treat as offline.
        NetworkInfo old = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(info);
        return old;
    }

    static ArrayList<AppItem> apps(String... names) {
        ArrayList<AppItem> list = new ArrayList<>();
        for (String name : names) {
            list.add(new AppItem(name, "icon", "http://localhost/" + name));
        }
        return list;
    }

    @Test
    public void launcherShowsSkipAfterItsTimersAndSkipGoesOn() {
        // Using the manifest's launch intent also checks that FirstSplashActivity is the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class, launcher).setup().get();
        assertEquals(View.GONE, splash.skipView.getVisibility());
        // At 200 ms of main-looper time, skip shows but stays disabled; the next 5800 ms bring the
        // total to 6 s, when it becomes enabled.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.skipView.getVisibility());
        assertFalse(splash.skipView.isEnabled());
        ShadowLooper.idleMainLooper(5800, TimeUnit.MILLISECONDS);
        assertTrue(splash.skipView.isEnabled());

        splash.skipView.performClick();
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipWaitsForTheCheckbox() {
        FirstSplashActivity splash = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        // Skip goes ahead without any click in the test above, so one click here puts the checkbox
        // in the state that blocks skip, and a second click restores it.
        splash.checkBox.performClick();
        assertEquals(0, splash.counter);
        splash.skipView.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("Please accept the terms", ShadowToast.getTextOfLatestToast());

        splash.checkBox.performClick();
        splash.skipView.performClick();
        assertEquals(SecondSplashActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oneTimeFetchRunsOnceWhenOnline() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // With no active network, the splash stores "0" under gm and sends nothing; the saved
        // online network is restored below.
        NetworkInfo online = setNetwork(null);
        Robolectric.buildActivity(FirstSplashActivity.class).setup();
        assertEquals("0", prefs.getString("gm", ""));

        setNetwork(online);
        // Unlike the other tests, which take a free port, this one listens on 8765 because the app
        // is given no address by the test.
        try (TestSupport server = new TestSupport(8765, Map.of("/fetch", "ok".getBytes()))) {
            Robolectric.buildActivity(FirstSplashActivity.class).setup();
            assertEquals("1", prefs.getString("gm", ""));
            TestSupport.waitFor(() -> server.requests.size() == 1);
            // The form encoding turns the space in the app name into "+".
            assertEquals("/fetch?app=Caller+Themes", server.requests.get(0));

            // With "1" already stored, a third launch sends nothing; the 300 ms sleep gives a
            // stray request time to arrive, since waitFor cannot wait for something that must not
            // happen.
            Robolectric.buildActivity(FirstSplashActivity.class).setup();
            Thread.sleep(300);
            assertEquals(1, server.requests.size());
        }
    }

    @Test
    public void secondSplashPromptsForDialerPermissionsOverlayAndSettings() {
        // An errored write-settings op makes the screen send the user to
        // ACTION_MANAGE_WRITE_SETTINGS.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        assertEquals(1, ((FrameLayout) second.findViewById(R.id.adview_container_adbanner)).getChildCount());
        ArrayList<String> started = new ArrayList<>();
        // Every started intent is drained, and containsAll checks only that both actions are
        // present, not their order or what else was started.
        for (Intent intent; (intent = shadowOf(second).getNextStartedActivity()) != null; ) {
            started.add(intent.getAction());
        }
        assertTrue(started.containsAll(Arrays.asList("android.telecom.action.CHANGE_DEFAULT_DIALER", Settings.ACTION_MANAGE_WRITE_SETTINGS)));
        // The last permission request uses code 111 and includes CAMERA.
        assertEquals(111, shadowOf(second).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(second).getLastRequestedPermission().requestedPermissions).contains("android.permission.CAMERA"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Idling runs whatever the positive button posted; the overlay settings screen should open
        // for this package's URI.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent overlay = shadowOf(second).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());
    }

    @Test
    public void startLeadsHomeAndBackFromThereOpensTheExitScreen() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // The banner that never fills takes no room: Start lies inside a 540x960 window.
        View window = second.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 540x960, so start[1] + height <= 960 means the
        // Start row lies fully on screen; for example, a top of 800 and a height of 120 end at
        // 920.
        window.measure(View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 540, 960);
        int[] start = new int[2];
        second.startLayout.getLocationInWindow(start);
        assertTrue(second.startLayout.getHeight() > 0 && start[1] + second.startLayout.getHeight() <= 960);
        // Clears the prompts started in onCreate, so the next intent read is the one Start sends.
        shadowOf(second).clearNextStartedActivities();
        second.startLayout.performClick();
        // Start uses startActivityForResult, and the second splash stays open to receive the
        // result.
        Intent toThird = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(ThirdSplashActivity.class.getName(), toThird.getComponent().getClassName());
        assertFalse(second.isFinishing());

        ThirdSplashActivity third = Robolectric.buildActivity(ThirdSplashActivity.class, toThird).setup().get();
        third.findViewById(R.id.ad_third_start).performClick();
        assertEquals(ll_MainActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
        // Back on the third splash sets result code 101.
        third.onBackPressed();
        assertEquals(101, shadowOf(third).getResultCode());

        // Handing 101 back to the second splash makes it open ExitActivity.
        shadowOf(second).receiveResult(toThird, 101, null);
        assertEquals(ExitActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAndRateOpenTheirLinksOrToast() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        shadowOf(second).clearNextStartedActivities();
        // Online, but moreAppsLink is still null from setUp, so More only toasts.
        second.moreLayout.performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());

        // Once a link is set, More opens it as the intent's data.
        AppDataStore.moreAppsLink = "http://localhost/more";
        second.moreLayout.performClick();
        assertEquals("http://localhost/more", shadowOf(second).getNextStartedActivity().getDataString());

        second.rateLayout.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(second).getNextStartedActivity().getDataString());
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // activity resolves, so this Rate click takes the app's toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        second.rateLayout.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());

        setNetwork(null);
        // The toast is reset so the assertion below can only pass on a toast raised by this click;
        // offline, More toasts even with a link set.
        ShadowToast.reset();
        second.moreLayout.performClick();
        assertEquals("Please Check Internet Connenction", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void appGridFillsFromTheLoadedList() throws Exception {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        try (TestSupport server = new TestSupport(0, Map.of("/apps.json", APPS.getBytes()))) {
            // The activity is passed as the loader's callback; waitFor polls until that callback
            // has built the adapter.
            second.adLoader.load(second, server.url("/apps.json"), false);
            TestSupport.waitFor(() -> second.adapter != null);
        }
        assertEquals(View.VISIBLE, second.recyclerView.getVisibility());
        assertEquals(2, second.recyclerView.getAdapter().getItemCount());
        assertEquals("One", AppDataStore.moreApps.get(0).name);
        assertEquals("http://localhost/more", AppDataStore.moreAppsLink);

        // Back online, the screen loads both lists again; the stand-in cipher gives no address.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.waitFor(() -> second.adapter.apps.isEmpty());
    }

    @Test
    public void loaderHandsBackNullOnFailureWithTheExitFlag() throws Exception {
        ArrayList<Object> results = new ArrayList<>();
        // Records "size flag", or "null flag" when the list is null; the "{}" body gives "0 true".
        AdLoader.AdLoaderCallback callback = (list, isExit) -> results.add(list == null ? "null " + isExit : list.size() + " " + isExit);
        try (TestSupport server = new TestSupport(0, Map.of("/bad.json", "not json".getBytes(), "/apps.json", "{}".getBytes()))) {
            // Covers a 404, an unparsable body, an object with no apps, which yields an empty
            // list, and an empty URL.
            new AdLoader().load(callback, server.url("/missing.json"), true);
            new AdLoader().load(callback, server.url("/bad.json"), false);
            new AdLoader().load(callback, server.url("/apps.json"), true);
            new AdLoader().load(callback, "", false);
            TestSupport.waitFor(() -> results.size() == 4);
        }
        assertEquals(Arrays.asList("null true", "null false", "0 true", "null false"), results);
    }

    @Test
    public void moreAppsShowsTheCachedListThenTheReloadedOne() throws Exception {
        AppDataStore.moreApps = apps("cached1", "cached2", "cached3");
        // Only create() runs, so a count of three shows that onCreate already binds the cached
        // list.
        MoreAppsActivity more = Robolectric.buildActivity(MoreAppsActivity.class).create().get();
        assertEquals(3, more.recyclerView.getAdapter().getItemCount());
        try (TestSupport server = new TestSupport(0, Map.of("/apps.json", APPS.getBytes()))) {
            // The reload replaces the three cached items with the two from the JSON.
            more.adLoader.load(more, server.url("/apps.json"), false);
            TestSupport.waitFor(() -> more.adapter.apps.size() == 2);
        }
        assertEquals("Two", more.adapter.apps.get(1).name);
    }

    @Test
    public void exitReloadsItsListShowsTheCachedOneWhenOnlineAndBackEndsWithThankYou() throws Exception {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Opening reloads the exit list; the stand-in cipher gives no address, so it comes back empty.
        TestSupport.waitFor(() -> exit.adapter != null);
        assertEquals(0, exit.recyclerView.getAdapter().getItemCount());
        // Once the exit list is filled, a connectivity broadcast makes the screen show the cached
        // list; idling delivers the broadcast.
        AppDataStore.exitApps = apps("exit1", "exit2");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals(2, exit.recyclerView.getAdapter().getItemCount());

        // Back opens ThankYou, which finishes itself at once with RESULT_OK.
        exit.onBackPressed();
        Intent thanks = shadowOf(exit).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        assertTrue(thankYou.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(thankYou).getResultCode());
    }
}
