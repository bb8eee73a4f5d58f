/*
 * Click handler that dismisses the dialog it was built with; the adapter uses it for the No button
 * of the set-ringtone dialog.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(RingtoneListFragment fragment, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
