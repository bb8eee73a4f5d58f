package app.ringtone;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener2(RingtoneListFragment2 listFragment, Dialog dialog) {

        this.dialog = dialog;
    }

    /**
     * Only closes the dialog; the ringtone setting is left unchanged.
     */
    public void onClick(View view) {
        dialog.dismiss();
    }
}
