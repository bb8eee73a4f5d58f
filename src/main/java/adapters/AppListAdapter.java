/*
 * Binds the app list into a RecyclerView. onCreateViewHolder inflates a row, and AppHolder looks
 * up its icon and name views once. onBindViewHolder then fills those views for the item at the
 * given position and sets a click that starts an ACTION_VIEW intent on the item's link. The list
 * is read live, so the adapter must be notified when it changes.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.util.ArrayList;

import model.AppItem;

/**
 * The maker's apps, each with its icon and name; a tap opens the app's store link.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppHolder> {
    public final Activity activity;
    public final ArrayList<AppItem> apps;

    public AppListAdapter(Activity activity, ArrayList<AppItem> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(activity).inflate(R.layout.ad_item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.name);
        Glide.with(activity).load(app.icon).into(holder.icon);
        // The lambda captures this position's item, so a recycled holder gets a new listener on
        // each bind. If no activity can handle the link, startActivity throws
        // ActivityNotFoundException.
        holder.itemView.setOnClickListener(view -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Keeps the row's views so that findViewById runs once per inflated row, not on every bind.
     */
    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AppHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }
}
