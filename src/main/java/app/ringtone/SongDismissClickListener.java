/*
 * Closes the ringtone confirmation dialog without making changes; the fragment argument is
 * accepted, but only the dialog is kept.
 */
package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class SongDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public SongDismissClickListener(SongListFragment listFragment, Dialog dialog) {

        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
