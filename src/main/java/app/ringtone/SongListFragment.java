/*
 * Lists audio files found on external storage, lets the user filter them by title, plays one when
 * its row is tapped and opens the set-ringtone dialog from its row button. onCreateView clears the
 * song list, wires the search box and item clicks, then starts ScanSongsTask. The task shows a
 * progress dialog, walks the storage tree on a background thread adding matches to songs, then on
 * the UI thread sorts them, hides the dialog and builds the adapter around that same list. The
 * adapter field is assigned only when the scan finishes.
 */
package app.ringtone;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class SongListFragment extends Fragment implements SongAdapter.SongSelectionListener {
    public ListView listView;
    public SongAdapter adapter;
    /**
     * Sort order for SongTitleComparator: digits first, then upper-case, then lower-case letters;
     * indexOf gives -1 for any other character.
     */
    public String alphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public ProgressDialog progressDialog;
    public EditText searchEditText;
    public ArrayList<RingtoneItem> songs = new ArrayList<RingtoneItem>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.harry_fullscreen_id_list_fragment, container, false);
        // Clears any highlight left from an earlier view, since the selection is static on the
        // adapter class.
        SongAdapter.selectedPosition = -1;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        listView = layout.findViewById(R.id.list);

        searchEditText = layout.findViewById(R.id.search);
        RelativeLayout.LayoutParams searchParams = new RelativeLayout.LayoutParams(
                (getResources().getDisplayMetrics().widthPixels * 50 / 1080),
                (getResources().getDisplayMetrics().heightPixels * 52 / 1920));
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchParams.setMargins(
                (getResources().getDisplayMetrics().widthPixels * 30 / 1080), 0, 0, 0);

        // Empties the results of an earlier scan so a recreated view does not list songs twice.
        songs.clear();
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SongAdapter songAdapter = adapter;
                // Case-insensitive substring match on titles in the default locale, e.g. query
                // "lo" keeps "Hello.mp3" and "LOUD.wav"; an empty query restores the full list
                // from allSongs.
                String query = searchEditText.getText().toString().toLowerCase(Locale.getDefault());
                // Filters in place on the shared list, so the fragment's songs and the adapter
                // rows stay index-aligned.
                songAdapter.songs.clear();
                if (query.length() == 0) {
                    songAdapter.songs.addAll(songAdapter.allSongs);
                } else {
                    for (RingtoneItem songInfo : songAdapter.allSongs) {
                        if (songInfo.title.toLowerCase(Locale.getDefault()).contains(query)) {
                            songAdapter.songs.add(songInfo);
                        }
                    }
                }
                songAdapter.notifyDataSetChanged();
            }
        });

        new ScanSongsTask().execute();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Remembers the tapped row so the adapter highlights it on the redraw at the end.
                SongAdapter.selectedPosition = position;
                try {
                    // Follows the MediaPlayer order: reset to idle, set the source, prepare
                    // synchronously, then start. Any failure is swallowed and nothing plays, but
                    // the row is still highlighted.
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.reset();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setDataSource(getActivity(), Uri.parse(songs.get(position).path));
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.prepare();

                    Harry_Fullscreen_Id_Music_List.mediaPlayer.start();
                } catch (Exception e) {
                    e.toString();
                }
                adapter.notifyDataSetChanged();
            }
        });
        return layout;
    }

    public class ScanSongsTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            // Runs off the UI thread and appends straight to songs; the sort and adapter setup
            // that read the list wait for onPostExecute on the UI thread.
            scanDirectory(Environment.getExternalStorageDirectory());
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            // Sorting comes before the adapter copies the list into allSongs, so filtered results
            // keep the sorted order.
            Collections.sort(songs, new SongTitleComparator());
            progressDialog.dismiss();
            adapter = new SongAdapter(getActivity(), SongListFragment.this, songs);
            listView.setAdapter(adapter);
            super.onPostExecute(result);
        }
    }


    public void scanDirectory(File directory) {
        // listFiles returns null for a directory that cannot be read, which ends this branch of
        // the walk.
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {

            if (file.isDirectory()) {
                // Depth-first recursion into every subdirectory.
                scanDirectory(file);
            } else {

                // Any regular file passes; another entry passes only if it is readable or reports
                // a nonzero total space.
                if (file.isFile() || (file.canRead() || file.getTotalSpace() > 0)) {
                    // The extension match is case-sensitive, so "a.MP3" is skipped; the stored
                    // title is the full file name, extension included.
                    if (file.getName().endsWith(".mp3") ||
                            file.getName().endsWith(".m4a") ||
                            file.getName().endsWith(".3gp") ||
                            file.getName().endsWith(".wav") || file.getName().endsWith(".aac")) {
                        songs.add(new RingtoneItem(file.getName(), file.getAbsolutePath()));


                    }

                }

            }
        }
    }

    // Orders titles by each character's position in the alphabet string, shorter title first on a common prefix
    public class SongTitleComparator implements Comparator {
        /**
         * Example: "Ab" and "A" match at index 0 (10 and 10), and the loop stops at the shorter
         * length; the lengths differ, so the result is 2 - 1 = 1 and "A" sorts first. "Bc" against
         * "Ba" gives 38 - 36 = 2 at index 1.
         */
        public int compare(Object obj, Object obj2) {
            RingtoneItem first = (RingtoneItem) obj;
            RingtoneItem second = (RingtoneItem) obj2;
            int firstIndex = 0;
            int secondIndex = 0;
            // The loop goes on only while the last compared pair matched, so it ends holding the
            // first differing indices; two characters outside the alphabet both map to -1 and
            // count as equal.
            for (int i = 0; i < Math.min(first.title.length(), second.title.length()) && firstIndex - secondIndex == 0; i++) {
                firstIndex = alphabet.indexOf(first.title.charAt(i));
                secondIndex = alphabet.indexOf(second.title.charAt(i));
            }
            // With an empty title the loop never runs and both indices stay 0, so the length
            // difference decides and the empty title sorts first.
            if (firstIndex - secondIndex != 0 || first.title.length() == second.title.length()) {
                return firstIndex - secondIndex;
            }
            return first.title.length() - second.title.length();
        }
    }
}
