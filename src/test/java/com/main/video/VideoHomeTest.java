package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private VideoHome start() {
        VideoHome home = Robolectric.buildActivity(VideoHome.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void firstStartListsTheDevicesVideos() {
        Fixtures.addVideo("Holiday at the seaside in summer.mp4", 3725000);
        Fixtures.addVideo("Cat.mp4", 65000);

        VideoHome home = start();

        assertEquals("Video Files", ((TextView) home.findViewById(R.id.headername)).getText().toString());
        ListView list = home.findViewById(R.id.videoList);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Holiday at the seaside i", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("1:02:05", ((TextView) row.findViewById(R.id.duration)).getText().toString());
    }

    @Test
    public void searchOpensTheMatchAtItsPositionAndNextMovesOn() {
        String cat = Fixtures.addVideo("Cat.mp4", 65000);
        String dog = Fixtures.addVideo("Dog.mp4", 30000);
        VideoHome home = start();

        home.play("x ca");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(cat, started.getStringExtra("uri"));
        assertEquals(0, started.getIntExtra("id", -1));
        Videoplayer player = Robolectric.buildActivity(Videoplayer.class, started).setup().get();
        player.findViewById(R.id.mNext).performClick();
        assertEquals(dog, shadowOf((VideoView) player.findViewById(R.id.video_player_view)).getVideoPath());
    }

    @Test
    public void playAllOpensTheFirstVideo() {
        String cat = Fixtures.addVideo("Cat.mp4", 65000);
        Fixtures.addVideo("Dog.mp4", 30000);
        VideoHome home = start();

        home.play("all");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(cat, started.getStringExtra("uri"));
        assertEquals(0, started.getIntExtra("id", -1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void screenOffIsLogged() {
        start();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ok", ShadowLog.getLogsForTag("ACTION_SCREEN_OFF").get(0).msg);
    }
}
