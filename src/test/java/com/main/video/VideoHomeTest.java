/*
 * Tests the home activity VideoHome. On its first start it lists the media store's videos and
 * saves them to the video table, later starts read that table instead, and refresh empties and
 * rescans it. A row tap or the play command opens Videoplayer with the clip's uri, position, title
 * and duration, and saves the position and repeat state to preferences. Ad loads and screen
 * broadcasts are checked through ShadowLog entries. AsyncTasks run inline and the main looper is
 * idled, so the list is filled before any assertion.
 */
package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseManager;
import util.Sharedpreferncezxing;

@RunWith(RobolectricTestRunner.class)
public class VideoHomeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Stops any seek bar updater thread left by a player a test opened.
        Fixtures.stopPlayers();
    }

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
        // Running AsyncTasks on the calling thread makes the background scan finish during start
        // or the click, instead of on an executor the test cannot wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static VideoHome start() {
        VideoHome home = Robolectric.buildActivity(VideoHome.class).setup().get();
        // Idling the main looper delivers work posted during setup, such as the adapter update
        // after the scan.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static ListView list(VideoHome home) {
        return home.findViewById(R.id.videoList);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(VideoHome home, int position) {
        // Builds a fresh row view from the adapter, so the row can be read whether or not the
        // ListView has laid out children.
        return list(home).getAdapter().getView(position, null, list(home));
    }

    @Test
    public void firstStartListsTheDevicesVideos() {
        Fixtures.addVideo("Holiday at the seaside in summer.mp4", 3725000);
        Fixtures.addVideo("Cat.mp4", 65000);

        VideoHome home = start();

        assertEquals("Video Files", ((TextView) home.findViewById(R.id.headername)).getText().toString());
        assertEquals(2, list(home).getAdapter().getCount());
        // The title shows as the first 24 characters of the file name, and 3725000 ms shows as
        // 1:02:05.
        assertEquals("Holiday at the seaside i", text(row(home, 0), R.id.title));
        assertEquals("1:02:05", text(row(home, 0), R.id.duration));
        assertEquals("Cat.mp4", text(row(home, 1), R.id.title));
        assertEquals(2, new DatabaseManager(context).getAllvideo().size());
    }

    @Test
    public void laterStartReadsTheDatabase() {
        Fixtures.addVideo("Cat.mp4", 65000);
        // The first start fills the table; Dog is added only to the media store afterwards, so a
        // single row on the second start shows it read the table and did not rescan.
        start();
        Fixtures.addVideo("Dog.mp4", 30000);

        VideoHome home = start();

        assertEquals(1, list(home).getAdapter().getCount());
        // 65000 ms is 65 s, shown as 0:01:05.
        assertEquals("0:01:05", text(row(home, 0), R.id.duration));
    }

    @Test
    public void refreshEmptiesTheTableAndScansAgain() {
        Fixtures.addVideo("Cat.mp4", 65000);
        VideoHome home = start();
        Fixtures.addVideo("Dog.mp4", 30000);

        // Refresh empties the table and scans again, so Dog appears as the second row and the
        // table holds two rows, not three.
        home.findViewById(R.id.refreshbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, list(home).getAdapter().getCount());
        assertEquals("Dog.mp4", text(row(home, 1), R.id.title));
        assertEquals(2, new DatabaseManager(context).getAllvideo().size());
    }

    @Test
    public void tapOnARowOpensItsVideo() {
        Fixtures.addVideo("Cat.mp4", 65000);
        String dog = Fixtures.addVideo("Dog.mp4", 30000);
        VideoHome home = start();

        // Clicking position 1 with id 1 selects Dog, the second video inserted.
        list(home).performItemClick(row(home, 1), 1, 1);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Videoplayer.class.getName(), started.getComponent().getClassName());
        assertEquals(dog, started.getStringExtra("uri"));
        // The id extra carries the row's position, and the same position is saved as text in the
        // player url preference, with repeat reset to off.
        assertEquals(1, started.getIntExtra("id", -1));
        assertEquals("Dog.mp4", started.getStringExtra("title"));
        assertEquals(30000, started.getIntExtra("duration", -1));
        Sharedpreferncezxing shar = new Sharedpreferncezxing(context);
        assertEquals("1", shar.getplayerurl());
        assertEquals("off", shar.getrepit());
        assertTrue(home.isFinishing());
    }

    @Test
    public void searchOpensTheMatchAtItsPositionAndNextMovesOn() {
        String cat = Fixtures.addVideo("Cat.mp4", 65000);
        String dog = Fixtures.addVideo("Dog.mp4", 30000);
        VideoHome home = start();

        // The command "x ca" is expected to open Cat.mp4 with id 0, its position, so Next in the
        // opened player moves on to Dog.
        home.play("x ca");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(cat, started.getStringExtra("uri"));
        assertEquals(0, started.getIntExtra("id", -1));
        // Building the player from the captured intent checks the hand-off end to end.
        Videoplayer player = Robolectric.buildActivity(Videoplayer.class, started).setup().get();
        player.findViewById(R.id.mNext).performClick();
        assertEquals(dog, shadowOf((VideoView) player.findViewById(R.id.video_player_view)).getVideoPath());
    }

    @Test
    public void searchWithNoMatchPlaysTheNoMatchSound() {
        Fixtures.addVideo("Cat.mp4", 65000);
        VideoHome home = start();
        // Gives the no-match sound resource a 400 ms length so the media player shadow can prepare
        // it, and collects every player created so the last one can be checked.
        DataSource sound = DataSource.toDataSource(
                "android.resource://" + context.getPackageName() + "/" + R.raw.nomachfound);
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo(400, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        // No title contains zz, so no activity starts and the last created MediaPlayer is expected
        // to be started on the no-match sound.
        home.play("x zz");

        assertEquals(null, shadowOf(home).getNextStartedActivity());
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(sound, last.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }

    @Test
    public void playAllOpensTheFirstVideo() {
        String cat = Fixtures.addVideo("Cat.mp4", 65000);
        Fixtures.addVideo("Dog.mp4", 30000);
        VideoHome home = start();

        // The command "all" opens the first video, position 0, and finishes the home activity.
        home.play("all");

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(cat, started.getStringExtra("uri"));
        assertEquals(0, started.getIntExtra("id", -1));
        assertTrue(home.isFinishing());
    }

    @Test
    public void adsLoadAndTheInterstitialShowsOnceLoaded() {
        start();

        // Ad calls are checked by log tag: the banner loads once, the interstitial loads and then
        // shows with the interstitial unit string, and the rewarded video loads with its own unit
        // string.
        assertEquals("load", ShadowLog.getLogsForTag("AdView").get(0).msg);
        assertEquals("load " + context.getString(R.string.interstitial),
                ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertEquals("show " + context.getString(R.string.interstitial),
                ShadowLog.getLogsForTag("InterstitialAd").get(1).msg);
        assertEquals("load " + context.getString(R.string.rewardvideo),
                ShadowLog.getLogsForTag("RewardedVideoAd").get(0).msg);
    }

    @Test
    public void noInterstitialWithoutANetwork() {
        // With no active network info the device looks offline; no interstitial entry is expected
        // at all, while the banner still logs once.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        start();

        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void screenOffAndOnAreLogged() {
        start();

        Fixtures.assertScreenOffAndOnLogged();
    }
}
