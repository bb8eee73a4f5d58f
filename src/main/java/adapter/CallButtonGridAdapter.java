/*
 * Fills a grid with pairs of answer and reject buttons. Glide loads the two images by the file
 * names at the same index of the two lists, taken from two asset folders. getView reuses a
 * recycled row when it is given one. It marks a row only when the full asset address of its answer
 * image equals the string saved under "answer" in the "sp" preferences, which are read again on
 * every bind.
 */
package adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;

/**
 * Grid of the answer and reject button pairs from the assets; the stored pair is marked.
 */
public class CallButtonGridAdapter extends BaseAdapter {
    public final Activity activity;
    /**
     * Read by index together with rejectImages, so rejectImages needs at least as many entries as
     * this list.
     */
    public final ArrayList<String> answerImages;
    public final ArrayList<String> rejectImages;

    public CallButtonGridAdapter(Activity activity, ArrayList<String> answerImages, ArrayList<String> rejectImages) {
        this.activity = activity;
        this.answerImages = answerImages;
        this.rejectImages = rejectImages;
    }

    @Override
    public int getCount() {
        // The count comes from answerImages alone, so each answer position must also exist in
        // rejectImages.
        return answerImages.size();
    }

    @Override
    public Object getItem(int position) {
        return answerImages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.colorcall_item_call_button, parent, false);
        }
        String answer = "file:///android_asset/answer_image/" + answerImages.get(position);
        Glide.with(activity).load(answer).into((ImageView) view.findViewById(R.id.answer));
        Glide.with(activity).load("file:///android_asset/reject_image/" + rejectImages.get(position))
                .into((ImageView) view.findViewById(R.id.reject));
        // When nothing is stored, getString returns null and equals gives false, so no row is
        // marked.
        boolean stored = answer.equals(
                activity.getSharedPreferences("sp", Activity.MODE_PRIVATE).getString("answer", null));
        view.findViewById(R.id.selected).setVisibility(stored ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
