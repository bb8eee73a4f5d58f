/*
 * Handles the Yes button of the set-ringtone dialog by registering the chosen audio file in the
 * media store as a ringtone and making it the device's default ringtone. The title is the file
 * name without its extension. The dialog is closed at the end whatever the outcome, and a toast
 * reports success or failure.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.ContentValues;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.io.File;

public class SetRingtoneClickListener implements View.OnClickListener {
    public final RingtoneListFragment fragment;
    public final String ringtonePath;
    public final Dialog dialog;

    public SetRingtoneClickListener(RingtoneListFragment fragment, String ringtonePath, Dialog dialog) {
        this.fragment = fragment;
        this.ringtonePath = ringtonePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Example: path /sdcard/Ringtones/bell.mp3 gives file name bell.mp3 and title bell.
        String fileName = ringtonePath.substring(ringtonePath.lastIndexOf("/") + 1);
        String title = fileName.substring(0, fileName.lastIndexOf("."));
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", ringtonePath);
        contentValues.put("title", title);
        // File.length returns 0 when the file does not exist.
        contentValues.put("_size", Long.valueOf(new File(ringtonePath).length()));
        contentValues.put("mime_type", "audio/mp3");
        contentValues.put("artist", fragment.getResources().getString(R.string.app_name));
        contentValues.put("is_ringtone", true);
        contentValues.put("is_notification", false);
        contentValues.put("is_alarm", false);
        contentValues.put("is_music", false);
        try {
            // MediaStore picks the internal or external audio table from the path.
            Uri contentUri = MediaStore.Audio.Media.getContentUriForPath(ringtonePath);
            // Removing any existing row for the same path first keeps the insert from adding a
            // second entry for the file.
            fragment.getActivity().getContentResolver().delete(contentUri, "_data=?", new String[]{ringtonePath});
            Uri ringtoneUri = fragment.getActivity().getContentResolver().insert(contentUri, contentValues);
            // A null insert result is passed through unchanged.
            RingtoneManager.setActualDefaultRingtoneUri(fragment.getActivity(), RingtoneManager.TYPE_RINGTONE, ringtoneUri);
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.ring_changed), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
            // Any exception from the resolver or from setting the default ringtone ends here, such
            // as a missing permission to write system settings.
            Toast.makeText(fragment.getActivity(), fragment.getActivity().getString(R.string.ring_not_changed), Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not setting succeeded; a failure has been told in the catch.
        dialog.dismiss();
    }
}
