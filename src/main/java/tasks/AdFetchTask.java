/*
 * Sends one GET request on an AsyncTask and returns the HTTP status code. The URL is the fetch_url
 * string resource with the first argument added as the "app" query parameter, URL-encoded as
 * UTF-8. Any error, such as a bad URL or no network, returns -1. The connection is closed in
 * finally on every path after it opens.
 */
package tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.fast.colorcallscreen.callerscreen.myphotocallerscreen.fullscreencallerid.photocallerscreen.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The one-time fetch: tells the maker's server, at the fetch_url setting, the app's name.
 */
public class AdFetchTask extends AsyncTask<String, Void, Integer> {
    public final Context context;

    public AdFetchTask(Context context) {
        this.context = context;
    }

    @Override
    public Integer doInBackground(String... names) {
        try {
            // For example, a name "My App" goes out as "?app=My+App", because URLEncoder turns
            // spaces into plus signs.
            URL url = new URL(context.getString(R.string.fetch_url) + "?app=" + URLEncoder.encode(names[0], "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                // getResponseCode sends the request and waits for the status; no body is read.
                return connection.getResponseCode();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return -1;
        }
    }
}
