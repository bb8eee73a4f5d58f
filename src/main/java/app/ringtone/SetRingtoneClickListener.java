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

/**
 * Handles the dialog's confirm button: re-registers the file in MediaStore as a ringtone and makes
 * it the default.
 */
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
        RingtoneListFragment ringtoneListFragment = fragment;
        String str = ringtonePath;
        // Takes the file name and removes the extension, e.g. "/a/b/Tone.ogg" becomes "Tone"; a
        // name with no dot throws StringIndexOutOfBoundsException.
        String substring = str.substring(str.lastIndexOf("/") + 1);
        String substring2 = substring.substring(0, substring.lastIndexOf("."));
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", str);
        contentValues.put("title", substring2);
        contentValues.put("_size", Long.valueOf(new File(str).length()));
        contentValues.put("mime_type", "audio/mp3");
        contentValues.put("artist", ringtoneListFragment.getResources().getString(R.string.app_name));
        Boolean bool = false;
        contentValues.put("is_ringtone", (Boolean) true);
        contentValues.put("is_notification", bool);
        contentValues.put("is_alarm", bool);
        contentValues.put("is_music", bool);
        try {
            Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(str);
            // Deleting the existing row first prevents a duplicate entry for the same _data path.
            ringtoneListFragment.getActivity().getContentResolver().delete(contentUriForPath, "_data=?", new String[]{str});
            Uri insert = ringtoneListFragment.getActivity().getContentResolver().insert(contentUriForPath, contentValues);
            // A null insert result is passed through unchanged.
            RingtoneManager.setActualDefaultRingtoneUri(ringtoneListFragment.getActivity(), RingtoneManager.TYPE_RINGTONE, insert);
            Toast.makeText(ringtoneListFragment.getActivity(), ringtoneListFragment.getActivity().getString(R.string.ring_changed), Toast.LENGTH_SHORT).show();
        } catch (Exception unused) {
            Toast.makeText(ringtoneListFragment.getActivity(), ringtoneListFragment.getActivity().getString(R.string.ring_not_changed), Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not setting succeeded; a failure has been told in the catch.
        dialog.dismiss();
    }
}
