package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's ActivityCompat (support-v4), which no registry here
 * serves: hands the permission request on to the platform, which answers through
 * onRequestPermissionsResult.
 */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike support-v4, there is no path below API 23.
        activity.requestPermissions(permissions, requestCode);
    }
}
