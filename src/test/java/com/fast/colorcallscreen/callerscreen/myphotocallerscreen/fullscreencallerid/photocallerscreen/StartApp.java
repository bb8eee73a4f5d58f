package com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does, in Robolectric: the manifest's launcher activity (or the one named
 * by -Dactivity=), lets its timers run and prints the visible views with their ids and texts.
 * Run by the README's start command; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // An empty name means the manifest's launcher activity. Any other name is looked up in
        // this class's package, so "-Dactivity=MainActivity" loads this package's MainActivity,
        // and a class elsewhere fails with ClassNotFoundException.
        String name = System.getProperty("activity", "");
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and the
        // call below then fails on getComponent().
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())
                : new Intent(RuntimeEnvironment.getApplication(), Class.forName(getClass().getPackage().getName() + "." + name));
        // A real player only reports an error when started before it has a tone.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // The listener is set first so that players created during onCreate already emulate
        // invalid states; setup() drives the activity through create, start and resume to visible.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // This advances the paused main looper's clock by 7 seconds, so delayed posts due within
        // that time run and later ones do not.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView(), "");
        // Only the earliest queued start is shown, and peeking leaves it in the queue.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        System.out.println("== next started: " + (next == null ? "none" : next));
    }

    private static void print(View view, String indent) {
        // A hidden or gone view hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // NO_ID is -1, so views without an id get no name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        // Views with neither an id nor text are not printed, but their children still are,
        // indented one level deeper.
        if (!id.isEmpty() || view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
