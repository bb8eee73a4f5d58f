/*
 * Makes FirstSplashActivity's skip view visible but leaves its enabled state alone; SkipDelayTask
 * sets that separately. It changes a view, so it has to run on the main thread.
 */
package listeners;

import android.view.View;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;

/**
 * Shows the splash screen's skip control, still disabled.
 */
public class ShowSkipTask implements Runnable {
    public final FirstSplashActivity activity;

    public ShowSkipTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.skipView.setVisibility(View.VISIBLE);
    }
}
