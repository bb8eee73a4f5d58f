package listeners;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;

/**
 * Enables the splash screen's skip control once the splash has been shown long enough.
 */
public class SkipDelayTask implements Runnable {
    /**
     * The screen whose skip control this task enables.
     */
    public final FirstSplashActivity activity;

    public SkipDelayTask(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A disabled view delivers no clicks, so until this runs a tap on skip does nothing.
        activity.skipView.setEnabled(true);
    }
}
