/*
 * Shows the device's system ringtones in a searchable list. When the view is created, it starts a
 * background task that reads every ringtone from RingtoneManager and resolves each one's file path
 * through the content resolver. Then, on the main thread, the task sorts the list by title and
 * hands it to a RingtoneAdapter. Typing in the search box refilters the adapter's list from its
 * full copy. Tapping a row plays that ringtone through a shared media player and highlights the
 * row. A progress dialog is shown while loading and dismissed once the adapter is attached.
 */
package app.ringtone;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

public class RingtoneListFragment extends Fragment implements RingtoneAdapter.RingtoneListener {
    public RingtoneAdapter adapter;
    public ListView listView;
    public ProgressDialog progressDialog;
    public EditText searchBox;
    /**
     * Sort order of characters: digits, then uppercase, then lowercase letters. A character absent
     * from this string gets index -1 and so sorts before all of them.
     */
    public String sortAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Filled by the loader task and then given to the adapter, which uses this same object as its
     * displayed list, so search filtering changes it too.
     */
    public ArrayList<RingtoneItem> ringtones = new ArrayList<>();

    /**
     * Loads on a background thread; onPreExecute and onPostExecute run on the main thread, so the
     * list is only sorted and attached to the view after loading ends.
     */
    public class LoadRingtonesTask extends AsyncTask<String, Void, String> {
        public LoadRingtonesTask() {
        }

        @Override
        public String doInBackground(String... params) {
            RingtoneManager ringtoneManager = new RingtoneManager(getActivity());
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor cursor = ringtoneManager.getCursor();
            // Each cursor row is one ringtone, and its cursor position gives the matching URI from
            // the same manager.
            while (cursor.moveToNext()) {
                String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
                Uri ringtoneUri = ringtoneManager.getRingtoneUri(cursor.getPosition());
                String[] projection = {"_data"};
                // A second query per ringtone reads the _data column, the media row's file path.
                Cursor pathCursor = RingtoneListFragment.this.getActivity().getContentResolver().query(ringtoneUri, projection, null, null, null);
                String path = null;
                if (pathCursor != null) {
                    int columnIndex = pathCursor.getColumnIndexOrThrow("_data");
                    // A query with no rows, or a null query, leaves the path null.
                    if (pathCursor.moveToFirst()) {
                        path = pathCursor.getString(columnIndex);
                    }
                    pathCursor.close();
                }
                // An item is added even when its path stayed null.
                ringtones.add(new RingtoneItem(title, path));
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Sorting happens before the adapter is built, so the adapter's full copy is also in
            // title order.
            Collections.sort(ringtones, new TitleComparator());
            RingtoneListFragment.this.progressDialog.dismiss();
            // The adapter is created only here, so the field stays null until loading finishes;
            // the search listener and row clicks use it.
            adapter = new RingtoneAdapter(getActivity(), RingtoneListFragment.this, ringtones);
            listView.setAdapter(adapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // This relies on onCreateView having built the progress dialog before execute is
            // called.
            RingtoneListFragment.this.progressDialog.show();
        }
    }

    // Compares titles character by character using their position in sortAlphabet.
    public class TitleComparator implements Comparator {
        public TitleComparator() {
        }

        /**
         * Example: "ab" against "ac" compares 36 with 36, then 37 with 38, and returns -1. "ab"
         * against "abc" runs out of characters while equal, so the length difference 2 - 3 = -1
         * puts the shorter title first. Uppercase sorts before lowercase, since "B" (11) comes
         * before "a" (36).
         */
        @Override
        public int compare(Object obj, Object obj2) {
            RingtoneItem first = (RingtoneItem) obj;
            RingtoneItem second = (RingtoneItem) obj2;
            int i = 0;
            int secondIndex = 0;
            int firstIndex = 0;
            // Stops at the first differing character; firstIndex and secondIndex then hold that
            // pair's alphabet indexes.
            while (i < Math.min(first.title.length(), second.title.length()) && firstIndex == secondIndex) {
                firstIndex = RingtoneListFragment.this.sortAlphabet.indexOf(first.title.charAt(i));
                secondIndex = RingtoneListFragment.this.sortAlphabet.indexOf(second.title.charAt(i));
                i++;
            }
            // Length decides only when the last compared pair matched; equal lengths then return
            // 0. Two different characters that are both missing from the alphabet count as equal,
            // since both give -1.
            if (secondIndex == firstIndex) {
                int firstLength = first.title.length();
                int secondLength = second.title.length();
                if (firstLength != secondLength) {
                    return firstLength - secondLength;
                }
            }
            return firstIndex - secondIndex;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.harry_fullscreen_id_list_fragment, viewGroup, false);
        // Reset because the static selection would otherwise carry a highlight over from a
        // previous list.
        RingtoneAdapter.selectedPosition = -1;
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage("Loading...");
        // Not cancelable, so the user waits until the task dismisses it.
        this.progressDialog.setCancelable(false);
        this.listView = view.findViewById(R.id.list);
        this.searchBox = view.findViewById(R.id.search);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 50) / 1080, (getResources().getDisplayMetrics().heightPixels * 52) / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins((getResources().getDisplayMetrics().widthPixels * 30) / 1080, 0, 0, 0);
        // The field outlives a recreated view on the same fragment instance, so clearing keeps the
        // loader from appending duplicates.
        this.ringtones.clear();
        this.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                RingtoneAdapter ringtoneAdapter = RingtoneListFragment.this.adapter;
                // Both the query and the titles are lowercased with the default locale, so
                // matching ignores case; an empty query restores the full list.
                String query = RingtoneListFragment.this.searchBox.getText().toString().toLowerCase(Locale.getDefault());
                ringtoneAdapter.items.clear();
                if (query.length() == 0) {
                    ringtoneAdapter.items.addAll(ringtoneAdapter.allItems);
                } else {
                    for (RingtoneItem ringtoneItem : ringtoneAdapter.allItems) {
                        if (ringtoneItem.title.toLowerCase(Locale.getDefault()).contains(query)) {
                            ringtoneAdapter.items.add(ringtoneItem);
                        }
                    }
                }
                ringtoneAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Started after the progress dialog and the search listener exist.
        new LoadRingtonesTask().execute();
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
                // Stores the position in the displayed list, which getView compares against each
                // row.
                RingtoneAdapter.selectedPosition = position;
                try {
                    // reset returns the shared player to its idle state, which setDataSource
                    // requires. prepare is synchronous, so the main thread waits while the file is
                    // opened. Any failure here is caught and ignored, and the row is still
                    // highlighted.
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.reset();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setDataSource(getActivity(), Uri.parse(ringtones.get(position).path));
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.prepare();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.start();
                } catch (Exception e) {
                    e.toString();
                }
                // Redraws the rows so the new highlight shows.
                adapter.notifyDataSetChanged();
            }

        });
        // Keeps the keyboard closed until the search box is tapped.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return view;
    }
}
