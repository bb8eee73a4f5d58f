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
import androidx.fragment.app.FragmentActivity;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.App_Cont.Ringtone.Harry_Fullscreen_Id_Music_List;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * Lists system ringtones, filters them by search text, previews a tapped one and offers to set it
 * as the default.
 */
public class RingtoneListFragment extends Fragment implements RingtoneAdapter.RingtoneListener {
    public RingtoneAdapter adapter;
    public ListView listView;
    public ProgressDialog progressDialog;
    public EditText searchBox;
    /**
     * Characters missing from this string get index -1 in the comparator, so they sort before
     * every listed character.
     */
    public String sortAlphabet = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    public ArrayList<RingtoneItem> ringtones = new ArrayList<>();

    public class LoadRingtonesTask extends AsyncTask<String, Void, String> {
        public LoadRingtonesTask() {
        }

        @Override
        public String doInBackground(String... strArr) {
            RingtoneListFragment ringtoneListFragment = RingtoneListFragment.this;
            FragmentActivity activity = ringtoneListFragment.getActivity();
            RingtoneManager ringtoneManager = new RingtoneManager(activity);
            ringtoneManager.setType(RingtoneManager.TYPE_RINGTONE);
            Cursor cursor2 = ringtoneManager.getCursor();
            while (cursor2.moveToNext()) {
                // Appends straight to the shared list from a background thread; the adapter is
                // only built afterwards in onPostExecute.
                ArrayList<RingtoneItem> arrayList = RingtoneListFragment.this.ringtones;
                // Column 1 of the RingtoneManager cursor is the title.
                String string = cursor2.getString(1);
                Uri ringtoneUri = ringtoneManager.getRingtoneUri(cursor2.getPosition());
                String[] strArr2 = {"_data"};
                Cursor query = RingtoneListFragment.this.getActivity().getContentResolver().query(ringtoneUri, strArr2, null, null, null);
                String str = null;
                if (query != null) {
                    int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
                    // A query with no rows, or a null query, leaves the path null.
                    if (query.moveToFirst()) {
                        str = query.getString(columnIndexOrThrow);
                    }
                    query.close();
                }
                arrayList.add(new RingtoneItem(string, str));
            }
            return null;
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            RingtoneListFragment ringtoneListFragment = RingtoneListFragment.this;
            // Sorting happens before the adapter is created, so allItems captures the sorted
            // order.
            Collections.sort(ringtoneListFragment.ringtones, ringtoneListFragment.new TitleComparator());
            RingtoneListFragment.this.progressDialog.dismiss();
            RingtoneListFragment ringtoneListFragment2 = RingtoneListFragment.this;
            RingtoneListFragment ringtoneListFragment3 = RingtoneListFragment.this;
            ringtoneListFragment2.adapter = new RingtoneAdapter(ringtoneListFragment3.getActivity(), ringtoneListFragment3, ringtoneListFragment3.ringtones);
            RingtoneListFragment ringtoneListFragment4 = RingtoneListFragment.this;
            ringtoneListFragment4.listView.setAdapter(ringtoneListFragment4.adapter);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            RingtoneListFragment.this.progressDialog.show();
        }
    }

    // Compares titles character by character using their position in sortAlphabet.
    public class TitleComparator implements Comparator {
        public TitleComparator() {
        }

        @Override
        public int compare(Object obj, Object obj2) {
            RingtoneItem ringtoneItem = (RingtoneItem) obj;
            RingtoneItem ringtoneItem2 = (RingtoneItem) obj2;
            int i = 0;
            int i2 = 0;
            int i3 = 0;
            // Stops at the first differing character; i2 and i3 then hold that pair's alphabet
            // indexes.
            while (i < Math.min(ringtoneItem.title.length(), ringtoneItem2.title.length()) && i3 == i2) {
                i3 = RingtoneListFragment.this.sortAlphabet.indexOf(ringtoneItem.title.charAt(i));
                i2 = RingtoneListFragment.this.sortAlphabet.indexOf(ringtoneItem2.title.charAt(i));
                i++;
            }
            // On an equal shared prefix the shorter title sorts first, e.g. "Ab" before "Abc"
            // gives 2 - 3 = -1.
            if (i2 == i3) {
                int length = ringtoneItem.title.length();
                int length2 = ringtoneItem2.title.length();
                if (length != length2) {
                    return length - length2;
                }
            }
            return i3 - i2;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.harry_fullscreen_id_list_fragment, viewGroup, false);
        // Clears any highlight left over from an earlier instance, since the value is static.
        RingtoneAdapter.selectedPosition = -1;
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.setCancelable(false);
        this.listView = (ListView) inflate.findViewById(R.id.list);
        this.searchBox = (EditText) inflate.findViewById(R.id.search);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels * 50) / 1080, (getResources().getDisplayMetrics().heightPixels * 52) / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins((getResources().getDisplayMetrics().widthPixels * 30) / 1080, 0, 0, 0);
        // Prevents duplicates when the view is recreated and the load task appends again.
        this.ringtones.clear();
        this.searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Null until the load task finishes, so typing before then throws
                // NullPointerException.
                RingtoneAdapter ringtoneAdapter = RingtoneListFragment.this.adapter;
                String obj = RingtoneListFragment.this.searchBox.getText().toString().toLowerCase(Locale.getDefault());
                String lowerCase = obj.toLowerCase(Locale.getDefault());
                ringtoneAdapter.items.clear();
                // An empty query restores the full list; otherwise a case-insensitive substring
                // match is used.
                if (lowerCase.length() == 0) {
                    ringtoneAdapter.items.addAll(ringtoneAdapter.allItems);
                } else {
                    for (RingtoneItem ringtoneItem : ringtoneAdapter.allItems) {
                        if (ringtoneItem.title.toLowerCase(Locale.getDefault()).contains(lowerCase)) {
                            ringtoneAdapter.items.add(ringtoneItem);
                        }
                    }
                }
                ringtoneAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        new LoadRingtonesTask().execute(new String[0]);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
                // Position refers to the visible rows, but the path below is read from ringtones,
                // which the adapter shares and filtering rewrites.
                RingtoneAdapter.selectedPosition = i;
                try {
                    // reset is required before setDataSource on a player that was already used.
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.reset();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.setDataSource(getActivity(), Uri.parse(ringtones.get(i).path));
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.prepare();
                    Harry_Fullscreen_Id_Music_List.mediaPlayer.start();
                } catch (Exception e) {
                    e.toString();
                }
                adapter.notifyDataSetChanged();
            }

        });
        // Keeps the keyboard closed until the search box is tapped.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return inflate;
    }
}
