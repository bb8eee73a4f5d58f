/*
 * Sets the chosen audio file as the default phone ringtone. It builds MediaStore column values
 * from the path, replaces any existing media row for that path with a new one, and points the
 * ringtone setting at the new row's URI. It then reports the outcome with a toast and closes the
 * dialog.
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

public class SongSetRingtoneClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final SongListFragment owner;
    public final String songPath;

    public void onClick(View view) {
        SongListFragment ringFragment = owner;
        String path = songPath;
        // For "/sdcard/Music/song.mp3" this gives "song.mp3" and then the title "song"; scanned
        // paths always end in a matched extension, so the name contains a dot.
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        String title = fileName.substring(0, fileName.lastIndexOf("."));
        ContentValues contentValues = new ContentValues();
        contentValues.put("_data", path);
        contentValues.put("title", title);
        contentValues.put("_size", Long.valueOf(new File(path).length()));
        // Every file is labeled audio/mp3 whatever its extension, and it is flagged as a ringtone
        // only.
        contentValues.put("mime_type", "audio/mp3");
        contentValues.put("artist", ringFragment.getResources().getString(R.string.app_name));
        contentValues.put("is_ringtone", true);
        contentValues.put("is_notification", false);
        contentValues.put("is_alarm", false);
        contentValues.put("is_music", false);
        try {
            Uri uri = MediaStore.Audio.Media.getContentUriForPath(path);
            // Deleting rows with the same data path first keeps the insert from adding a second
            // entry for the file.
            ringFragment.getActivity().getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
            Uri newUri = ringFragment.getActivity().getContentResolver().insert(uri, contentValues);
            // Any exception from the delete, the insert or this settings call leads to the failure
            // toast; the dialog is closed either way.
            RingtoneManager.setActualDefaultRingtoneUri(ringFragment.getActivity(), RingtoneManager.TYPE_RINGTONE, newUri);
            Toast.makeText(ringFragment.getActivity(), ringFragment.getActivity().getString(R.string.ring_changed), Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
            Toast.makeText(ringFragment.getActivity(), ringFragment.getActivity().getString(R.string.ring_not_changed), Toast.LENGTH_SHORT).show();
        }

        dialog.dismiss();
    }

    public SongSetRingtoneClickListener(SongListFragment fragment, String path, Dialog dialog) {
        owner = fragment;
        songPath = path;
        this.dialog = dialog;
    }
}
