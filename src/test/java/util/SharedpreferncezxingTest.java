/*
 * Under Robolectric, checks that values saved through one Sharedpreferncezxing are read back by a
 * second instance on the same context, and that logoutUser clears them.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedpreferncezxingTest {

    @Test
    public void savedValuesAreReadBackUntilLogout() {
        Context context = RuntimeEnvironment.getApplication();
        Sharedpreferncezxing shar = new Sharedpreferncezxing(context);
        shar.savepaly("yes");
        shar.saverepit("on");
        shar.saveplayerurl("3");

        // A new instance reads the values back, so they live in shared storage, not in object
        // fields.
        Sharedpreferncezxing again = new Sharedpreferncezxing(context);
        assertEquals("yes", again.gettype());
        assertEquals("on", again.getrepit());
        assertEquals("3", again.getplayerurl());
        // Saving these values never marks the user as logged in.
        assertFalse(again.isLoggedIn());

        // The logout goes through the first instance, yet the second then reads null.
        shar.logoutUser();
        assertNull(again.gettype());
        assertNull(again.getrepit());
        assertNull(again.getplayerurl());
        assertFalse(again.isLoggedIn());
    }
}
