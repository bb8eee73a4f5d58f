/*
 * Shows a platform AlertDialog built from the builder's public fields; the negative button takes
 * no callback, unlike the library's builder.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the material-dialogs library's dialog, over the platform AlertDialog: a title, a
 * text, and a positive and a negative button with their colours.
 */
public class StyledDialog {
    public final Builder builder;
    public AlertDialog dialog;

    public StyledDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.content)
                .setPositiveButton(builder.positiveText, (d, which) -> {
                    if (builder.onPositive != null) {
                        builder.onPositive.onClick(this);
                    }
                })
                .setNegativeButton(builder.negativeText, null)
                .show();
        if (builder.positiveColorSet) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        }
        if (builder.negativeColorSet) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(builder.negativeColor);
        }
    }

    public interface SingleButtonCallback {
        void onClick(StyledDialog dialog);
    }

    public static class Builder {
        public final Context context;
        public CharSequence title, content, positiveText, negativeText;
        public int positiveColor, negativeColor;
        public boolean positiveColorSet, negativeColorSet;
        public SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
