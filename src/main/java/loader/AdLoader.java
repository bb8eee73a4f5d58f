/*
 * Fetches a JSON document on an AsyncTask. load starts a LoadTask on the URL. doInBackground reads
 * the whole body, decodes it as UTF-8 and parses it. onPostExecute runs on the main thread: it
 * turns "apps" into AppItem objects, updates AppDataStore.moreAppsLink and hands the list back
 * with the isExit flag. A failure to read or parse arrives as null instead of an exception.
 */
package loader;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import model.AppItem;
import utils.AppDataStore;

/**
 * Loads an app list from the maker's server off the main thread and hands it back on the main
 * thread, or null when it can't be had. The list is JSON:
 * {"link": "more apps link", "apps": [{"name": "", "icon": "", "link": ""}]}.
 */
public class AdLoader {

    public interface AdLoaderCallback {
        /**
         * isExit comes back unchanged, so one callback can tell which of its requests finished.
         */
        void onAppsLoaded(ArrayList<AppItem> appList, boolean isExit);
    }

    public void load(AdLoaderCallback callback, String url, boolean isExit) {
        new LoadTask(callback, isExit).execute(url);
    }

    public static class LoadTask extends AsyncTask<String, Void, JSONObject> {
        public final AdLoaderCallback callback;
        public final boolean isExit;

        public LoadTask(AdLoaderCallback callback, boolean isExit) {
            this.callback = callback;
            this.isExit = isExit;
        }

        @Override
        public JSONObject doInBackground(String... urls) {
            try (InputStream in = new URL(urls[0]).openStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                // Copies the body in chunks of up to 1024 bytes until read returns -1 at the end
                // of the stream.
                for (int read; (read = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, read);
                }
                return new JSONObject(body.toString("UTF-8"));
            } catch (Exception e) {
                // Network, URL and JSON errors all end here as null, so the callback cannot tell
                // them apart.
                return null;
            }
        }

        @Override
        public void onPostExecute(JSONObject response) {
            ArrayList<AppItem> apps = null;
            if (response != null) {
                apps = new ArrayList<>();
                JSONArray list = response.optJSONArray("apps");
                // A missing or non-array "apps" gives an empty list, not null, so null means only
                // that the fetch or parse failed.
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject app = list.optJSONObject(i);
                    // Fields missing from an entry become empty strings through optString.
                    apps.add(new AppItem(app.optString("name"), app.optString("icon"), app.optString("link")));
                }
                // The fallback keeps the previous link when the response has no "link" key.
                AppDataStore.moreAppsLink = response.optString("link", AppDataStore.moreAppsLink);
            }
            callback.onAppsLoaded(apps, isExit);
        }
    }
}
