/*
 * Receives broadcasts for one activity. On each broadcast it checks the active network through
 * AppDataStore.isOnline and acts by the activity's type, tested in order. SecondSplashActivity and
 * ExitActivity act only when online and do nothing offline. SelectActivityewrwrgf and
 * COLORCALL_LED_CallActivitysefsdfs switch between their content and a no-internet panel. Any
 * other activity type is ignored.
 */
package receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.COLORCALL_LED_CallActivitysefsdfs;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.SelectActivityewrwrgf;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.ExitActivity;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.SecondSplashActivity;

import utils.AppDataStore;

/**
 * Tells a screen that the network changed: online, the splash screen loads its lists and the
 * exit screen shows its list; the two theme screens show their content when online and their
 * no-internet panel when not.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public final Activity activity;

    public ConnectivityReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checked fresh on every broadcast instead of read from the intent, so it reflects the
        // state at the moment the receiver runs.
        boolean online = AppDataStore.isOnline(context);
        if (activity instanceof SecondSplashActivity) {
            // Both loads, first with false and then with true, start on every online broadcast, so
            // repeated broadcasts start them again.
            if (online) {
                ((SecondSplashActivity) activity).loadAd(false);
                ((SecondSplashActivity) activity).loadAd(true);
            }
        } else if (activity instanceof ExitActivity) {
            // Shows the list already held in AppDataStore.exitApps; nothing is fetched here.
            if (online) {
                ((ExitActivity) activity).showApps(AppDataStore.exitApps);
            }
        } else if (activity instanceof SelectActivityewrwrgf) {
            SelectActivityewrwrgf select = (SelectActivityewrwrgf) activity;
            // The grid and the panel always get opposite visibilities, so exactly one of them
            // shows.
            select.gridView.setVisibility(online ? View.VISIBLE : View.GONE);
            select.noInternetLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        } else if (activity instanceof COLORCALL_LED_CallActivitysefsdfs) {
            COLORCALL_LED_CallActivitysefsdfs preview = (COLORCALL_LED_CallActivitysefsdfs) activity;
            preview.mainLayout.setVisibility(online ? View.VISIBLE : View.GONE);
            preview.noInternetLayout.setVisibility(online ? View.GONE : View.VISIBLE);
        }
    }
}
