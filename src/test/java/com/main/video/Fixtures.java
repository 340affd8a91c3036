package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

import database.ConnectionManager;

/**
 * What a device would hold, given to Robolectric's stand-ins (videos in the media store, with the
 * lengths that its decoder reports), and what keeps one test's app from reaching the next.
 */
public final class Fixtures {
    private Fixtures() {
    }

    /** Puts a video in the media store and returns its content uri. */
    static String addVideo(String title, int durationMs) {
        Context context = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, title);
        values.put(MediaStore.Video.Media.DURATION, durationMs);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // The returned URI ends in the new row's _ID, which VideoHome's scan keeps as the clip's
        // path.
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // The media player knows no length for a source unless it is registered; the 0 is the
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri),
                new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return uri.toString();
    }

    /** ConnectionManager keeps one helper for the process: each test gets its own database. */
    public static void newDatabase() throws Exception {
        // Clearing the static field makes the next getInstance build a new helper, so no rows
        // carry over from the previous test.
        Field instance = ConnectionManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    /** Ends the seek bar updaters of the test's players, so that none posts into the next test. */
    static void stopPlayers() throws Exception {
        // The test holds no reference to the updater threads, so they are found among all live
        // threads by class name.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().equals(Videoplayer.class.getName() + "$ProgressBarUpdater")) {
                // The inner thread's reference to its enclosing Videoplayer.
                Field player = thread.getClass().getDeclaredField("this$0");
                player.setAccessible(true);
                ((Videoplayer) player.get(thread)).playFlag = false;
                // join below waits until the thread has really ended.
                thread.interrupt();
                thread.join();
            }
        }
    }

    /** Sends the screen off and on broadcasts; the open activity's receiver logs each. */
    static void assertScreenOffAndOnLogged() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        context.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // Broadcasts reach receivers only while the main looper runs; idling delivers both before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the first log under each tag, so no earlier log with that tag may come before it
        // in the test.
        assertEquals("ok", ShadowLog.getLogsForTag("ACTION_SCREEN_OFF").get(0).msg);
        assertEquals("ok", ShadowLog.getLogsForTag("ACTION_SCREEN_ON").get(0).msg);
    }
}
