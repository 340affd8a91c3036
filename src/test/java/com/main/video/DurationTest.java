/*
 * Checks that Duration shows 3725999 ms and 3725 s both as 1:02:05, so the trailing 999 ms is
 * dropped rather than rounded up.
 */
package com.main.video;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationTest {

    @Test
    public void millisecondsAndSecondsShowAsHoursMinutesSeconds() {
        Duration duration = new Duration();

        assertEquals("1:02:05", duration.getduration(3725999));
        assertEquals("1:02:05", duration.getdurationend(3725));
    }
}
