/*
 * Tests Videoplayer, which plays one clip from a content uri, through its controls. It covers
 * play, pause and stop, next and previous over the video table, five-second skips, repeat, a
 * start-to-end range loop, the seek bar, the control bars, the play-as-mp3 dialog and back. Each
 * test gets a fresh database and two media-store clips, Cat (65 s) and Dog (30 s), whose lengths
 * the media player shadow also knows. The video table is filled only by listBothVideos or by a
 * test itself, so next and previous have rows to move over only when one of these ran.
 */
package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import database.DatabaseManager;
import util.Sharedpreferncezxing;

@RunWith(RobolectricTestRunner.class)
public class VideoplayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Shares the player's preferences, so tests can set repeat or the saved index and check what
     * the player stored.
     */
    private final Sharedpreferncezxing shar = new Sharedpreferncezxing(context);
    private String cat;
    private String dog;

    @After
    public void tearDown() throws Exception {
        Fixtures.stopPlayers();
    }

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
        // Content uris returned by the media store inserts, used both as intent extras and to
        // compare against the clip the VideoView opened.
        cat = Fixtures.addVideo("Cat.mp4", 65000);
        dog = Fixtures.addVideo("Dog.mp4", 30000);
    }

    /** The list's rows, as VideoHome's scan stores them. */
    private void listBothVideos() {
        DatabaseManager db = new DatabaseManager(context);
        // Stores each uri's last segment, its row id, so list positions 0 and 1 are Cat then Dog;
        // the ids 1 and 2 given here are not those positions.
        db.addvideo(new VideoInfo(1, "Cat.mp4", 65000, Uri.parse(cat).getLastPathSegment()));
        db.addvideo(new VideoInfo(2, "Dog.mp4", 30000, Uri.parse(dog).getLastPathSegment()));
    }

    private ActivityController<Videoplayer> player(String uri, int id) {
        // VideoHome saves the play type "home" on its start.
        shar.savepaly("home");
        Intent intent = new Intent(context, Videoplayer.class).putExtra("uri", uri).putExtra("id", id);
        // setup runs create, start, resume and visible, so the clip is already started when the
        // player is returned.
        return Robolectric.buildActivity(Videoplayer.class, intent).setup();
    }

    private Videoplayer start(String uri, int id) {
        return player(uri, id).get();
    }

    private static VideoView videoView(Activity player) {
        return player.findViewById(R.id.video_player_view);
    }

    private static ShadowVideoView video(Activity player) {
        return shadowOf(videoView(player));
    }

    private static String text(Activity player, int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private static int icon(Activity player, int id) {
        // Reads which drawable resource an image button shows, to check the play, repeat and range
        // icons.
        return shadowOf(((ImageButton) player.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Moves the clip to a position and hands it to the seek bar, as the player's updater does. */
    private static void reach(Activity player, int position) {
        videoView(player).seekTo(position);
        ((SeekBar) player.findViewById(R.id.seekBar1)).setProgress(position);
        // Idling runs whatever the progress change posted to the main thread, so end-of-clip and
        // end-of-range handling takes effect before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity player, int id) {
        player.findViewById(id).performClick();
    }

    private static void answerPlayAsMp3(int button) {
        // Presses the given button on the most recent alert dialog, the play-as-mp3 prompt, then
        // idles so its handler finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensTheGivenClip() {
        Videoplayer player = start(cat, 0);

        assertEquals(cat, video(player).getVideoPath());
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertEquals("0:01:05", text(player, R.id.endtex));
    }

    @Test
    public void playPausesAndPlaysAgainAndStopStops() {
        Videoplayer player = start(cat, 0);

        // The play button toggles: pausing shows the play icon, playing again shows the pause
        // icon, and the mtackimage button stops.
        click(player, R.id.mPlay);
        assertEquals(ShadowVideoView.PAUSE, video(player).getCurrentVideoState());
        assertEquals(R.drawable.btn_play, icon(player, R.id.mPlay));
        click(player, R.id.mPlay);
        assertEquals(ShadowVideoView.START, video(player).getCurrentVideoState());
        assertEquals(R.drawable.btn_pause, icon(player, R.id.mPlay));
        click(player, R.id.mtackimage);
        assertEquals(ShadowVideoView.STOP, video(player).getCurrentVideoState());
    }

    @Test
    public void recreatedPlayerOpensItsClipPaused() {
        ActivityController<Videoplayer> controller = player(cat, 0);

        // A recreated player reopens the same clip but is expected to leave it paused, unlike a
        // fresh start.
        controller.recreate();

        assertEquals(cat, video(controller.get()).getVideoPath());
        assertEquals(ShadowVideoView.PAUSE, video(controller.get()).getCurrentVideoState());
    }

    @Test
    public void nextAndPreviousWrapAroundAndSaveTheIndex() {
        listBothVideos();
        Videoplayer player = start(cat, 0);

        // From position 0, Previous wraps to the last row, Dog, and saves index 1 as text; Next
        // from 1 wraps back to 0. The end label follows each clip's length.
        click(player, R.id.mPrevious);
        assertEquals(dog, video(player).getVideoPath());
        assertEquals("1", shar.getplayerurl());
        assertEquals("0:00:30", text(player, R.id.endtex));
        click(player, R.id.mNext);
        assertEquals(cat, video(player).getVideoPath());
        assertEquals("0", shar.getplayerurl());
        assertEquals("0:01:05", text(player, R.id.endtex));
    }

    @Test
    public void aListedClipThatCannotBeOpenedIsStillTakenInTurn() {
        listBothVideos();
        // A third row whose id 99 has no media-store entry; its uri is the content uri with that
        // id appended.
        new DatabaseManager(context).addvideo(new VideoInfo(3, "Gone.mp4", 1000, "99"));
        String gone = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/99";
        Videoplayer player = start(dog, 1);

        // 29700 is 300 ms before Dog's 30000 end, so the next row, Gone, is opened even though it
        // has no clip; Previous then Next return to it at index 2.
        reach(player, 29700);
        assertEquals(gone, video(player).getVideoPath());
        click(player, R.id.mPrevious);
        click(player, R.id.mNext);
        assertEquals(gone, video(player).getVideoPath());
        assertEquals("2", shar.getplayerurl());
    }

    @Test
    public void forwardAndBackMoveFiveSeconds() {
        Videoplayer player = start(cat, 0);
        // From 10000, forward gives 15000 and two backs give 5000.
        videoView(player).seekTo(10000);

        click(player, R.id.foreword);
        assertEquals(15000, videoView(player).getCurrentPosition());
        click(player, R.id.backword);
        click(player, R.id.backword);
        assertEquals(5000, videoView(player).getCurrentPosition());
    }

    @Test
    public void repeatTogglesAndIsSaved() {
        Videoplayer player = start(cat, 0);

        // Each press flips the saved flag between on and off and swaps the icon.
        click(player, R.id.mrepite);
        assertEquals("on", shar.getrepit());
        assertEquals(R.drawable.btn_repeat_focused, icon(player, R.id.mrepite));
        click(player, R.id.mrepite);
        assertEquals("off", shar.getrepit());
        assertEquals(R.drawable.btn_repeat, icon(player, R.id.mrepite));
    }

    @Test
    public void nearTheEndRepeatReplaysElseTheNextPlaysAndNoneAfterTheLast() {
        listBothVideos();
        Videoplayer repeating = start(cat, 0);
        // With repeat on, the clip is paused and then brought to 64700, 300 ms before Cat's end;
        // it is expected to restart Cat and be playing again.
        click(repeating, R.id.mrepite);
        click(repeating, R.id.mPlay);
        reach(repeating, 64700);
        assertEquals(cat, video(repeating).getVideoPath());
        assertEquals(ShadowVideoView.START, video(repeating).getCurrentVideoState());

        // With repeat off, near Cat's end the next row, Dog, opens; near Dog's end, the last row,
        // nothing changes.
        shar.saverepit("off");
        Videoplayer player = start(cat, 0);
        reach(player, 64700);
        assertEquals(dog, video(player).getVideoPath());
        reach(player, 29700);
        assertEquals(dog, video(player).getVideoPath());

        // Started on Dog and moved to Cat by Next, the player must use Cat's length: 64700 is past
        // Dog's 30000 but near Cat's end, and Dog, the row after Cat, is expected to open.
        Videoplayer fromShorter = start(dog, 1);
        click(fromShorter, R.id.mNext);
        reach(fromShorter, 64700);
        assertEquals(dog, video(fromShorter).getVideoPath());
    }

    @Test
    public void appliedRangeSeeksToItsStartAndPlaysAgainFromThereAtItsEnd() {
        Videoplayer player = start(cat, 0);
        VideoView video = videoView(player);
        video.seekTo(5000);
        // The start and end buttons take the current position: 5000 and 10000 show as 0:00:05 and
        // 0:00:10.
        click(player, R.id.startTimeForRepit);
        video.seekTo(10000);
        click(player, R.id.endTimeForRepit);
        assertEquals("0:00:05", text(player, R.id.starttime));
        assertEquals("0:00:10", text(player, R.id.endtime));

        // Applying the range seeks to its start; reaching its end at 10000 seeks back to 5000.
        click(player, R.id.durationplay);
        assertEquals(5000, video.getCurrentPosition());
        reach(player, 10000);

        assertEquals(5000, video.getCurrentPosition());
    }

    @Test
    public void rangeNeedsBothTimesWithinTheClipAndASecondPressClearsIt() {
        Videoplayer player = start(cat, 0);
        VideoView video = videoView(player);
        // With no times picked the range is refused with a toast.
        click(player, R.id.durationplay);
        assertEquals("Start time or End time no selected", ShadowToast.getTextOfLatestToast());

        video.seekTo(5000);
        click(player, R.id.startTimeForRepit);
        // An end of 70000 lies past Cat's 65000, so applying is refused and the position stays at
        // 70000.
        video.seekTo(70000);
        click(player, R.id.endTimeForRepit);
        click(player, R.id.durationplay);
        assertEquals("Set wrong duration", ShadowToast.getTextOfLatestToast());
        assertEquals(70000, video.getCurrentPosition());

        // A second press clears the range: the start label becomes a single space, the start
        // button shows again and the icon is reset.
        click(player, R.id.durationplay);
        assertEquals(" ", text(player, R.id.starttime));
        assertEquals(View.VISIBLE, player.findViewById(R.id.startTimeForRepit).getVisibility());
        assertEquals(R.drawable.repitcurrenttimeandendtime, icon(player, R.id.durationplay));

        click(player, R.id.startTimeForRepit);
        click(player, R.id.endTimeForRepit);
        ((TextView) player.findViewById(R.id.starttime)).setText("1:30");
        // With the start label set by hand to 1:30, applying is refused too, so the times are
        // taken from the label text.
        click(player, R.id.durationplay);
        assertEquals("Set wrong duration", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seekBarFollowsThePositionAndADragSeeksWhilePlaying() throws Exception {
        Videoplayer player = start(cat, 0);
        SeekBar seekBar = player.findViewById(R.id.seekBar1);
        videoView(player).seekTo(3000);
        // Polls for up to 5 s until the updater thread copies position 3000 into the seek bar,
        // then idles so the start label shows 0:00:03.
        for (int i = 0; i < 50 && seekBar.getProgress() != 3000; i++) {
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3000, seekBar.getProgress());
        assertEquals("0:00:03", text(player, R.id.starttex));

        seekBar.setProgress(20000);
        // Calling onStopTrackingTouch directly acts as releasing the thumb: while playing the clip
        // seeks to 20000, but after the play button pauses, a drop at 40000 leaves it at 20000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(20000, videoView(player).getCurrentPosition());
        click(player, R.id.mPlay);
        seekBar.setProgress(40000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(20000, videoView(player).getCurrentPosition());
    }

    @Test
    public void tapsOnTheVideoShowAndHideTheBars() {
        Videoplayer player = start(cat, 0);
        View top = player.findViewById(R.id.topp);
        View bottom = player.findViewById(R.id.bottemm);

        // The first tap on the frame shows both bars with an animation; the second hides them as
        // GONE.
        click(player, R.id.video_frame);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertTrue(top.getAnimation() != null && bottom.getAnimation() != null);
        click(player, R.id.video_frame);
        assertEquals(View.GONE, top.getVisibility());
        assertEquals(View.GONE, bottom.getVisibility());
    }

    @Test
    public void playAsMp3YesThenNo() {
        Videoplayer player = start(cat, 0);
        CheckBox playasmpth = player.findViewById(R.id.playasmpth);

        // Checking the box opens a yes/no dialog: yes keeps it checked and saves yes as the type,
        // no unchecks it and saves no.
        click(player, R.id.playasmpth);
        answerPlayAsMp3(DialogInterface.BUTTON_POSITIVE);
        assertTrue(playasmpth.isChecked());
        assertEquals("yes", shar.gettype());
        click(player, R.id.playasmpth);
        answerPlayAsMp3(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(playasmpth.isChecked());
        assertEquals("no", shar.gettype());
    }

    @Test
    public void afterPlayAsMp3RecreatedPlayerPlaysTheSavedClip() {
        listBothVideos();
        // Saved index 1 points at Dog, while the intent names Cat.
        shar.saveplayerurl("1");
        ActivityController<Videoplayer> controller = player(cat, 0);
        click(controller.get(), R.id.playasmpth);
        answerPlayAsMp3(DialogInterface.BUTTON_POSITIVE);

        // After yes, the recreated player is expected to play the saved index's clip, Dog, rather
        // than the intent's, and Next from there wraps to Cat.
        controller.recreate();

        assertEquals(dog, video(controller.get()).getVideoPath());
        assertEquals(ShadowVideoView.START, video(controller.get()).getCurrentVideoState());
        click(controller.get(), R.id.mNext);
        assertEquals(cat, video(controller.get()).getVideoPath());
    }

    @Test
    public void backOpensTheListAndClosesThePlayer() {
        Videoplayer player = start(cat, 0);

        // Back starts VideoHome and finishes the player.
        player.onBackPressed();

        assertEquals(VideoHome.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void screenOffAndOnAreLogged() {
        start(cat, 0);

        Fixtures.assertScreenOffAndOnLogged();
    }
}
