/*
 * Stateless static helpers for null and empty checks, trimming, date text and random codes; the
 * Object overloads test only for null, which ConnectionManager relies on before closing a cursor
 * or database.
 */
package constant;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BaseUtility {

    /**
     * Only null and the zero-length string count as empty; "  " is not empty here, so callers that
     * want to ignore blanks must trim first.
     */
    public static boolean isEmpty(String str) {
        if (str == null || (str != null && "".equals(str))) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNotEmpty(String str) {
        if (str != null && (str == null || !"".equals(str))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Null or "" gives ""; anything else is trimmed, so "  ab " gives "ab", and "   " passes
     * isEmpty but still ends as "".
     */
    public static String getString(String val) {
        return isEmpty(val) ? "" : val.trim();
    }


    /**
     * Zero-pads day and month and puts the separator between day, month and year. Day 5, month 3
     * of 2021 and "/" give "05/03/2021".
     */
    public static String getCurrentDate(String splitStr) {
        Calendar calendar = Calendar.getInstance();
        int date = calendar.get(Calendar.DATE);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        String day = "";
        if (date < 10) {
            day = "0" + date;
        } else {
            day = String.valueOf(date);
        }
        String monthTemp = "";
        if (month < 10) {
            monthTemp = "0" + month;
        } else {
            monthTemp = String.valueOf(month);
        }
        String currentDate = day + splitStr + monthTemp + splitStr + year;
        return currentDate;
    }


    /**
     * A null date gives ""; an invalid pattern throws anyway, since the formatter is built before
     * the check.
     */
    public static String dateToStringInFormat(java.sql.Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String date1 = "";
        if (date != null) {
            date1 = sdf.format(date);
        }
        return date1;
    }


    /**
     * Math.random() lies in [0,1), so ndx runs from 0 to 59 over the 60 characters; length 0
     * returns "", and a negative length fails when the buffer is sized.
     */
    public static String getAlphanumeric(int length) {
        String alphaNumericString = "ABCDEFGHIJKLMNOPQRSTUVWX0123456789qwertyuioplkjhgfdsazxcvbnm";
        StringBuffer sb = new StringBuffer(length);
        for (int i = 0; i < length; i++) {
            int ndx = (int) (Math.random() * alphaNumericString.length());
            sb.append(alphaNumericString.charAt(ndx));
        }
        return sb.toString();
    }


    public static boolean isEmpty(Object value) {
        if (null == value) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNotEmpty(Object value) {
        if (null != value) {
            return true;
        } else {
            return false;
        }
    }
}
