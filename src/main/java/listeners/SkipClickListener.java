package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.FirstSplashActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.SecondSplashActivity;

/**
 * Skip goes on only while the checkbox is checked (counter 1): through the interstitial when one
 * is loaded, whose listener then goes on, else straight to the second splash screen.
 */
public class SkipClickListener implements View.OnClickListener {
    /**
     * The splash screen whose counter, interstitial and navigation this listener uses.
     */
    public final FirstSplashActivity activity;

    public SkipClickListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any counter value other than 1 only shows the toast. Neither the ad nor the next screen
        // opens.
        if (activity.counter != 1) {
            Toast.makeText(activity, "Please accept the terms", Toast.LENGTH_SHORT).show();
        } else if (activity.interstitial.isLoaded()) {
            activity.interstitial.show();
        } else {
            openSecondSplash(activity);
        }
    }

    /**
     * Finishing the first splash takes it off the back stack, so Back from the second splash does
     * not return here.
     */
    public static void openSecondSplash(FirstSplashActivity activity) {
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        activity.finish();
    }
}
