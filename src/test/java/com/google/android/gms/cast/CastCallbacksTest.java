/*
 * Checks two callbacks of the cast remote display service on one service instance per test,
 * reading its state and notificationSettings fields directly. zzaa receives a finished stop task
 * and is expected to log the outcome and clear the state. zzy is expected to hand stored
 * notification settings to the service.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CastCallbacksTest {
    private final CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();

    /**
     * Puts the service in the displaying state before each call, so a null state afterwards shows
     * that zzaa cleared it; the anonymous Task answers only isSuccessful with the given flag.
     */
    private void stop(boolean successful) {
        service.state = "displaying";
        new zzaa(service).onComplete(new Task<Void>() {
            @Override
            public boolean isSuccessful() {
                return successful;
            }
        });
    }

    @Test
    public void stopOutcomeIsLoggedAndTheStateClearedEitherWay() {
        stop(true);
        assertNull(service.state);
        stop(false);
        assertNull(service.state);

        // Entries 0 and 1 follow call order under the service's log tag: the successful stop is
        // logged first, the failed one second.
        assertEquals("remote display stopped",
                ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").get(0).msg);
        assertEquals("Unable to stop the remote display, result unsuccessful",
                ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").get(1).msg);
    }

    @Test
    public void storedNotificationSettingsAreHandedToTheService() {
        CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings();

        new zzy(service, settings).run();

        assertSame(settings, service.notificationSettings);
    }
}
