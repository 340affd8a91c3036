package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import database.DatabaseManager;
import util.Sharedpreferncezxing;

@RunWith(RobolectricTestRunner.class)
public class VideoplayerTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
    }

    private static Videoplayer start(String uri, int id) {
        return Robolectric.buildActivity(Videoplayer.class, intent(uri, id)).setup().get();
    }

    private static Intent intent(String uri, int id) {
        // VideoHome saves the play type "home" on its start.
        new Sharedpreferncezxing(RuntimeEnvironment.getApplication()).savepaly("home");
        return new Intent(RuntimeEnvironment.getApplication(), Videoplayer.class).putExtra("uri", uri).putExtra("id", id);
    }

    private static ShadowVideoView video(Activity player) {
        return shadowOf((VideoView) player.findViewById(R.id.video_player_view));
    }

    @Test
    public void opensTheGivenClip() {
        String uri = Fixtures.addVideo("Cat.mp4", 65000);

        Videoplayer player = start(uri, 0);

        assertEquals(uri, video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertEquals("0:01:05", ((TextView) player.findViewById(R.id.endtex)).getText().toString());
    }

    @Test
    public void appliedRangePlaysAgainFromItsStart() {
        Videoplayer player = start(Fixtures.addVideo("Cat.mp4", 65000), 0);
        VideoView video = player.findViewById(R.id.video_player_view);
        video.seekTo(5000);
        player.findViewById(R.id.startTimeForRepit).performClick();
        video.seekTo(10000);
        player.findViewById(R.id.endTimeForRepit).performClick();
        player.findViewById(R.id.durationplay).performClick();
        assertEquals(5000, video.getCurrentPosition());

        video.seekTo(10000);
        ((SeekBar) player.findViewById(R.id.seekBar1)).setProgress(10000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5000, video.getCurrentPosition());
    }

    @Test
    public void recreatedPlayerOpensItsClipPaused() {
        String uri = Fixtures.addVideo("Cat.mp4", 65000);
        ActivityController<Videoplayer> controller = Robolectric.buildActivity(Videoplayer.class, intent(uri, 0)).setup();

        controller.recreate();

        assertEquals(uri, video(controller.get()).getVideoPath());
        assertEquals(ShadowVideoView.PAUSE, video(controller.get()).getCurrentVideoState());
    }

    @Test
    public void afterPlayAsMp3RecreatedPlayerPlaysTheSavedClip() {
        Context context = RuntimeEnvironment.getApplication();
        String cat = Fixtures.addVideo("Cat.mp4", 65000);
        String dog = Fixtures.addVideo("Dog.mp4", 30000);
        DatabaseManager db = new DatabaseManager(context);
        db.addvideo(new VideoInfo(1, "Cat.mp4", 65000, Uri.parse(cat).getLastPathSegment()));
        db.addvideo(new VideoInfo(2, "Dog.mp4", 30000, Uri.parse(dog).getLastPathSegment()));
        new Sharedpreferncezxing(context).saveplayerurl("1");
        ActivityController<Videoplayer> controller = Robolectric.buildActivity(Videoplayer.class, intent(cat, 0)).setup();

        controller.get().findViewById(R.id.playasmpth).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) controller.get().findViewById(R.id.playasmpth)).isChecked());
        controller.recreate();

        assertEquals(dog, video(controller.get()).getVideoPath());
        assertEquals(ShadowVideoView.START, video(controller.get()).getCurrentVideoState());
    }

    @Test
    public void screenOffIsLogged() {
        start(Fixtures.addVideo("Cat.mp4", 65000), 0);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ok", ShadowLog.getLogsForTag("ACTION_SCREEN_OFF").get(0).msg);
    }
}
