package util;

import android.util.Log;

/**
 * Stand-in for the Mobile Ads SDK's internal helper that checks arguments and logs ad failures.
 */
public class AdUtil {
    public static final String TAG = "Ads";

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
