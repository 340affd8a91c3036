package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import util.Sharedpreferncezxing;

@RunWith(RobolectricTestRunner.class)
public class VideoplayerTest {

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
    }

    @Test
    public void opensTheGivenClip() {
        String uri = Fixtures.addVideo("Cat.mp4", 65000);
        // VideoHome saves the play type "home" on its start.
        new Sharedpreferncezxing(RuntimeEnvironment.getApplication()).savepaly("home");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videoplayer.class)
                .putExtra("uri", uri).putExtra("id", 0).putExtra("title", "Cat.mp4").putExtra("duration", 65000);

        Videoplayer player = Robolectric.buildActivity(Videoplayer.class, intent).setup().get();

        VideoView video = player.findViewById(R.id.video_player_view);
        assertEquals(uri, shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals("0:01:05", ((TextView) player.findViewById(R.id.endtex)).getText().toString());
    }
}
