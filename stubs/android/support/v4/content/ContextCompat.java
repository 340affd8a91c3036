package android.support.v4.content;

import android.content.Context;

/**
 * Stand-in for the Android support library's ContextCompat (support-v4), which no registry here
 * serves: hands the permission check on to the platform.
 */
public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // The API 23 call is always made, with no older-API path.
        return context.checkSelfPermission(permission);
    }
}
