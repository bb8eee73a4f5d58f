/*
 * Lists ringtone items in a ListView, showing each title beside one of four rotating circle images
 * and a button that opens a confirmation dialog to set that item as the phone ringtone. The
 * displayed list is the one passed in, and a separate copy of every item is kept so the fragment's
 * search can rebuild the displayed list. A static selected position, set by the fragment when a
 * row is tapped, colors that row's title. Sizes are scaled from a 1080 by 1920 reference layout to
 * the device screen.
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

public class RingtoneAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every adapter instance; -1 means no row is highlighted. It holds
     * a position in the displayed, possibly filtered, list.
     */
    public static int selectedPosition = -1;
    /**
     * Copy of every item taken at construction, so filtering can always restore the full list from
     * it.
     */
    public ArrayList<RingtoneItem> allItems;
    public Context context;
    /**
     * The same list object the constructor received, not a copy, so clearing or refilling it while
     * searching also changes the caller's list.
     */
    public ArrayList<RingtoneItem> items;
    public LayoutInflater inflater = null;
    public RingtoneListener listener;

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only for a new row; recycled rows keep their views, and everything below is
            // set again each time so nothing from an earlier position carries over.
            view = this.inflater.inflate(R.layout.harry_fullscreen_id_song_adapter, null);
        }
        // Row height scales from 175 px on a 1920 px tall screen; for example, a 2160 px screen
        // gives 2160*175/1920 = 196 after integer division.
        view.findViewById(R.id.mainLay).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (this.context.getResources().getDisplayMetrics().heightPixels * 175) / 1920));
        TextView textView = view.findViewById(R.id.listtext);
        ImageView imageView = view.findViewById(R.id.thumb_img);
        // Width and height scale separately from 135 reference pixels, so on a screen that is not
        // 9:16 the thumbnail need not be square.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((this.context.getResources().getDisplayMetrics().widthPixels * 135) / 1080, (this.context.getResources().getDisplayMetrics().heightPixels * 135) / 1920);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins((this.context.getResources().getDisplayMetrics().widthPixels * 30) / 1080, 0, 0, 0);
        imageView.setLayoutParams(layoutParams);
        textView.setText(this.items.get(position).title);
        view.findViewById(R.id.ivSetringtone).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View button) {
                // The cast requires the adapter to be built with a RingtoneListFragment as its
                // listener. The fragment's ringtones list is the same object as items, so this
                // position matches the row shown even after filtering.
                RingtoneListFragment ringtoneListFragment = (RingtoneListFragment) RingtoneAdapter.this.listener;
                final String path = ringtoneListFragment.ringtones.get(position).path;
                final Dialog dialog = new Dialog(ringtoneListFragment.getActivity());
                // A transparent background leaves only the inflated layout visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.harry_fullscreen_id_set_ringtone);
                // The dialog panel is 960/1080 of the screen width and 388/1920 of its height.
                dialog.findViewById(R.id.mainLay).setLayoutParams(new LinearLayout.LayoutParams((ringtoneListFragment.getResources().getDisplayMetrics().widthPixels * 960) / 1080, (ringtoneListFragment.getResources().getDisplayMetrics().heightPixels * 388) / 1920));
                ImageView yesButton = dialog.findViewById(R.id.yes);
                ImageView noButton = dialog.findViewById(R.id.no);
                LinearLayout.LayoutParams noParams = new LinearLayout.LayoutParams((ringtoneListFragment.getResources().getDisplayMetrics().widthPixels * 255) / 1080, (ringtoneListFragment.getResources().getDisplayMetrics().heightPixels * 100) / 1920);
                // The right margin leaves a gap after the No button.
                noParams.setMargins(0, 0, (ringtoneListFragment.getResources().getDisplayMetrics().widthPixels * 40) / 1080, 0);
                noButton.setLayoutParams(noParams);
                yesButton.setLayoutParams(new LinearLayout.LayoutParams((ringtoneListFragment.getResources().getDisplayMetrics().widthPixels * 255) / 1080, (ringtoneListFragment.getResources().getDisplayMetrics().heightPixels * 100) / 1920));
                // Yes writes the chosen path into the media store as the default ringtone and then
                // closes the dialog; No only closes it.
                yesButton.setOnClickListener(new SetRingtoneClickListener(ringtoneListFragment, path, dialog));
                noButton.setOnClickListener(new DismissClickListener(ringtoneListFragment, dialog));
                dialog.show();
            }
        });
        // The color is set in both branches because a recycled view would otherwise keep the
        // highlight of an earlier row.
        if (selectedPosition == position) {
            textView.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setTextColor(Color.BLACK);
        }
        // Images cycle every four rows; for example, position 5 gives 5 % 4 = 1 and so circle2.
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
        return view;
    }

    /**
     * Marker interface with no methods; the adapter only uses it to hold the fragment.
     */
    public interface RingtoneListener {
    }

    public RingtoneAdapter(Context context, RingtoneListener ringtoneListener, ArrayList<RingtoneItem> ringtones) {
        this.listener = ringtoneListener;
        this.context = context;
        this.items = ringtones;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // allItems gets its own list, so later clearing of items leaves it intact.
        this.allItems = new ArrayList<>();
        this.allItems.addAll(ringtones);
    }
}
