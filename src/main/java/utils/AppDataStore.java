package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import model.AppItem;

/**
 * The app lists loaded from the maker's server, shared by the splash and exit screens, and the
 * network check they all use.
 */
public class AppDataStore {
    /**
     * Both lists are static, start empty rather than null, and outlive any one screen.
     */
    public static ArrayList<AppItem> moreApps = new ArrayList<>();
    public static ArrayList<AppItem> exitApps = new ArrayList<>();
    /**
     * Starts null.
     */
    public static String moreAppsLink;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as offline.
        return info != null && info.isConnected();
    }
}
