package startup;

import android.content.Context;

/**
 * Stand-in for the ad network's start-up ads: there is nothing to start here.
 */
public class StartupAds {
    public static void init(Context context) {
    }
}
