/*
 * Runs each input through both util.BaseUtility and constant.BaseUtility and asserts they give the
 * same answers for emptiness checks, trimming, date formatting and random alphanumeric strings.
 * Each assertion pairs the two classes, so a change that makes one differ from the other fails
 * here. The tests share no state and can run in any order.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Calendar;

import org.junit.Test;

/** Both BaseUtility classes, util's and constant's, side by side. */
public class BaseUtilityTest {

    @Test
    public void onlyNullAndTheEmptyStringAreEmpty() {
        assertTrue(BaseUtility.isEmpty((String) null) && constant.BaseUtility.isEmpty((String) null));
        assertTrue(BaseUtility.isEmpty("") && constant.BaseUtility.isEmpty(""));
        assertFalse(BaseUtility.isEmpty("  ") || constant.BaseUtility.isEmpty("  "));
        assertFalse(BaseUtility.isNotEmpty((String) null) || constant.BaseUtility.isNotEmpty((String) null));
        assertFalse(BaseUtility.isNotEmpty("") || constant.BaseUtility.isNotEmpty(""));
        assertTrue(BaseUtility.isNotEmpty("  ") && constant.BaseUtility.isNotEmpty("  "));
        // The casts choose the Object overloads, where only null is empty and any other object
        // counts as not empty.
        assertTrue(BaseUtility.isEmpty((Object) null) && constant.BaseUtility.isEmpty((Object) null));
        assertTrue(BaseUtility.isNotEmpty(new Object()) && constant.BaseUtility.isNotEmpty(new Object()));
    }

    @Test
    public void getStringTrimsAndGivesEmptyForNull() {
        // Leading and trailing blanks are trimmed, so a string of blanks alone becomes "" as well.
        assertEquals("a", BaseUtility.getString("  a "));
        assertEquals("a", constant.BaseUtility.getString("  a "));
        assertEquals("", BaseUtility.getString("   "));
        assertEquals("", constant.BaseUtility.getString("   "));
        assertEquals("", BaseUtility.getString(null));
        assertEquals("", constant.BaseUtility.getString(null));
    }

    @Test
    public void currentDateHasTheDelimiterBetweenDayMonthAndYear() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; the day and month are padded to two
        // digits and the year is left as it is, matching the delimiter form that getCurrentDate is
        // expected to build.
        String today = String.format("%02d/%02d/%d", calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

        assertEquals(today, BaseUtility.getCurrentDate("/"));
        assertEquals(today, constant.BaseUtility.getCurrentDate("/"));
    }

    @Test
    public void dateToStringFormatsTheDateAndGivesEmptyForNull() {
        // Date.valueOf reads the yyyy-mm-dd form, so the pattern given to dateToStringInFormat
        // alone decides the output order and separators.
        Date date = Date.valueOf("2021-12-10");

        assertEquals("2021/12/10", BaseUtility.dateToStringInFormat(date, "yyyy/MM/dd"));
        assertEquals("2021/12/10", constant.BaseUtility.dateToStringInFormat(date, "yyyy/MM/dd"));
        assertEquals("", BaseUtility.dateToStringInFormat(null, "yyyy/MM/dd"));
        assertEquals("", constant.BaseUtility.dateToStringInFormat(null, "yyyy/MM/dd"));
    }

    @Test
    public void alphanumericHasTheLengthAskedFromItsCharacters() {
        // The regex checks the exact length and that every character falls in the listed class.
        assertTrue(BaseUtility.getAlphanumeric(200).matches("[A-X0-9a-z]{200}"));
        assertTrue(constant.BaseUtility.getAlphanumeric(200).matches("[A-X0-9a-z]{200}"));
        // A length of zero yields the empty string, not null.
        assertEquals("", BaseUtility.getAlphanumeric(0));
        assertEquals("", constant.BaseUtility.getAlphanumeric(0));
    }
}
