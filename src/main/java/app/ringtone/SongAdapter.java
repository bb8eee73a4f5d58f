/*
 * Feeds a ListView with song rows. Each row shows a title, a colored circle cycled by position,
 * and a button that opens a confirmation dialog for setting that song as the ringtone. The shown
 * list is the same list object the fragment owns, and the fragment's search filter clears and
 * refills it from the allSongs copy made at construction. The static selectedPosition, set by the
 * fragment's item click, decides which title is drawn in the primary color. All sizes are scaled
 * from a 1080 by 1920 reference screen against the device's display metrics.
 */
package app.ringtone;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;

public class SongAdapter extends BaseAdapter {
    /**
     * Shared across instances; -1 means no row is highlighted, and the fragment resets it to -1
     * each time its view is created.
     */
    public static int selectedPosition = -1;
    public Context context;
    // Full copy of the song list, used to refill the shown list when filtering
    public ArrayList<RingtoneItem> allSongs;
    public LayoutInflater inflater = null;
    public SongSelectionListener listener;
    public ArrayList<RingtoneItem> songs;

    public SongAdapter(Context context, SongSelectionListener songSelectionListener, ArrayList<RingtoneItem> songs) {
        listener = songSelectionListener;
        this.context = context;
        this.songs = songs;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The copy is taken once here, so it holds the sorted scan result that every later filter
        // starts from.
        allSongs = new ArrayList<>();
        allSongs.addAll(songs);

    }

    public int getCount() {
        return songs.size();
    }

    /**
     * Returns the position itself rather than the song; code that needs the song reads the songs
     * list directly.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        View itemView;
        // A recycled row is reused when given, so every property set below has to be set again on
        // each call.
        if (view == null) {
            itemView = inflater.inflate(R.layout.harry_fullscreen_id_song_adapter, null);
        } else {
            itemView = view;
        }
        RelativeLayout mainLayout = itemView.findViewById(R.id.mainLay);
        // Row height is 175/1920 of the screen height; on a 1280-pixel-tall screen that is
        // 1280*175/1920 = 116 after integer division.
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                (context.getResources().getDisplayMetrics().heightPixels * 175 / 1920));
        mainLayout.setLayoutParams(rowParams);
        TextView songTitle = itemView.findViewById(R.id.listtext);
        ImageView imageView = itemView.findViewById(R.id.thumb_img);

        // The circle is 135/1080 of the width by 135/1920 of the height, e.g. 90 by 90 on a 720 by
        // 1280 screen, with a left margin of 30/1080 of the width.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                (context.getResources().getDisplayMetrics().widthPixels * 135 / 1080),
                (context.getResources().getDisplayMetrics().heightPixels * 135 / 1920));
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.setMargins(
                (context.getResources().getDisplayMetrics().widthPixels * 30 / 1080), 0, 0, 0);
        imageView.setLayoutParams(imageParams);
        songTitle.setText(songs.get(position).title);
        ImageView ivSetringtone = itemView.findViewById(R.id.ivSetringtone);
        ivSetringtone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Shows the dialog asking whether to set the song as the ringtone
                SongListFragment fragment = (SongListFragment) listener;
                // The listener must be a SongListFragment; its songs list is the adapter's
                // filtered list, so position indexes the row that was tapped even while a search
                // is active.
                String path = fragment.songs.get(position).path;
                Dialog dialog = new Dialog(fragment.getActivity());
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Removes the title bar; it has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.harry_fullscreen_id_set_ringtone);
                // The dialog body is 960/1080 of the width by 388/1920 of the height; both buttons
                // are 225/1080 by 90/1920, with a right margin of 40/1080 of the width after No.
                dialog.findViewById(R.id.mainLay).setLayoutParams(new LinearLayout.LayoutParams(
                        fragment.getResources().getDisplayMetrics().widthPixels * 960 / 1080,
                        fragment.getResources().getDisplayMetrics().heightPixels * 388 / 1920));
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams(
                        fragment.getResources().getDisplayMetrics().widthPixels * 225 / 1080,
                        fragment.getResources().getDisplayMetrics().heightPixels * 90 / 1920);
                noParams.setMargins(0, 0, fragment.getResources().getDisplayMetrics().widthPixels * 40 / 1080, 0);
                noButton.setLayoutParams(noParams);
                yesButton.setLayoutParams(new LinearLayout.LayoutParams(
                        fragment.getResources().getDisplayMetrics().widthPixels * 225 / 1080,
                        fragment.getResources().getDisplayMetrics().heightPixels * 90 / 1920));
                // Yes writes the ringtone and then dismisses; No only dismisses.
                yesButton.setOnClickListener(new SongSetRingtoneClickListener(fragment, path, dialog));
                noButton.setOnClickListener(new SongDismissClickListener(fragment, dialog));
                dialog.show();
            }
        });
        // Both branches set a color because a recycled row keeps the color it was last given.
        if (selectedPosition == position) {
            songTitle.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            songTitle.setTextColor(Color.BLACK);
        }
        // Cycles four circle drawables by position, e.g. position 5 gives 5 % 4 = 1 and circle2;
        // positions are not negative, so one of the four cases always matches.
        int colorIndex = position % 4;
        if (colorIndex == 0) {
            imageView.setImageResource(R.drawable.circle1);
        } else if (colorIndex == 1) {
            imageView.setImageResource(R.drawable.circle2);
        } else if (colorIndex == 2) {
            imageView.setImageResource(R.drawable.circle3);
        } else if (colorIndex == 3) {
            imageView.setImageResource(R.drawable.circle4);
        }
        return itemView;
    }

    /**
     * Marker interface with no methods; the adapter still casts the listener to SongListFragment
     * when a ringtone button is tapped.
     */
    public interface SongSelectionListener {
    }
}
