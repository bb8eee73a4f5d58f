package listeners;

import android.view.View;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;

/**
 * Keeps the splash screen's counter in step with its checkbox: 1 while checked, 0 while not.
 */
public class CheckBoxListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public CheckBoxListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The checkbox has already toggled when the click arrives, so the counter matches what is
        // shown.
        activity.counter = activity.checkBox.isChecked() ? 1 : 0;
    }
}
