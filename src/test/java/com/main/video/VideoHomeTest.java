package com.main.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
