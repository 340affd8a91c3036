package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's AppCompatActivity (appcompat-v7), which no registry
 * here serves: a plain Activity, so that Android (here Robolectric) runs the screen itself.
 */
public class AppCompatActivity extends Activity {
}
