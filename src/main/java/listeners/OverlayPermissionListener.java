package listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.splashexit.activity.SecondSplashActivity;

import dialogs.StyledDialog;

/**
 * The overlay dialog's Allow: opens the system screen that lets this app draw over other apps.
 */
public class OverlayPermissionListener implements StyledDialog.SingleButtonCallback {
    public final SecondSplashActivity activity;

    public OverlayPermissionListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(StyledDialog dialog) {
        // The package URI opens this app's own entry. The start returns no result, so the grant is
        // known only by checking Settings.canDrawOverlays afterwards.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
