/*
 * Shows the theme videos in a grid. getView loads each item's videoUrl into the row's thumbnail
 * through Glide. It shows the selected marker only on the row whose position equals
 * selectedPosition. That field is static, so a change made elsewhere shows up only when the rows
 * are bound again.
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

import model.VideoItem;

/**
 * Grid of the theme videos, each shown by a frame of it; the applied one is marked.
 */
public class VideoGridAdapter extends BaseAdapter {
    /**
     * Position of the applied theme, -1 while none is.
     */
    public static int selectedPosition = -1;
    public final Activity activity;
    public final ArrayList<VideoItem> videos;

    public VideoGridAdapter(Activity activity, ArrayList<VideoItem> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.colorcall_item_video, parent, false);
        }
        Glide.with(activity).load(videos.get(position).videoUrl).into((ImageView) view.findViewById(R.id.thumbnail));
        // GONE rather than INVISIBLE, so an unmarked row gives up the marker's space. With
        // selectedPosition at -1, no position matches and no row is marked.
        view.findViewById(R.id.selected).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        return view;
    }
}
