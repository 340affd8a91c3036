/*
 * Static helpers for null and empty string checks, trimming, formatting the current or a given
 * date as text, and building random letter-and-digit strings; the Object overloads only test for
 * null.
 */
package util;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class BaseUtility {
	
	
	
	/*
	 *  null or empty check string
	 */
	public static boolean isEmpty(String string) {
		// True for null or a zero-length string; whitespace such as " " counts as not empty.
		return ((string == null) || ((string != null) && "".equals(string))) ? true
				: false;
	}
	/*
	 *  not null and not empty check string
	 */
	public static boolean isNotEmpty(String string) {
		return ((string != null) && ((string == null) || !"".equals(string))) ? true
				: false;
	}
	
	public static String getString(String s) {
		// Null or "" becomes "", so callers always get a non-null result; otherwise leading and
		// trailing whitespace is removed.
		return isEmpty(s) ? "" : s.trim();
	}
	
	public static String getCurrentDate(String delimeter) {    
	    Calendar cal = Calendar.getInstance();
	    // Day and month are zero-padded to two digits, and MONTH is zero-based, hence the +1; day
	    // 5 with MONTH 2 gives "05" + delimiter + "03" + delimiter + year.
	    String date =   (cal.get(Calendar.DAY_OF_MONTH)<10? "0"+cal.get(Calendar.DAY_OF_MONTH):cal.get(Calendar.DAY_OF_MONTH)+"")
	                    +delimeter+
	                    (cal.get(Calendar.MONTH)+1<10? "0"+(cal.get(Calendar.MONTH)+1):cal.get(Calendar.MONTH)+1+"")
	                    +delimeter+cal.get(Calendar.YEAR);
	    
	    return date;
	}
	
	public static String dateToStringInFormat(Date date,String dateFormat) {
		SimpleDateFormat sdfSource = new SimpleDateFormat(dateFormat);
		// A null date yields "" instead of being formatted.
		return date != null ? sdfSource.format(date) : "";
	}
	
	public static String getAlphanumeric(int noOfCharacter) {
	    char[] chars = "ABCDEFGHIJKLMNOPQRSTUVWX0123456789qwertyuioplkjhgfdsazxcvbnm".toCharArray();
	    StringBuffer sb = new StringBuffer(noOfCharacter);
	    for (int i = 0; i < noOfCharacter; i++) {
	        // Math.random() lies in [0,1), so multiplying by the array length and truncating gives
	        // an index from 0 to length-1.
	        char c = chars[(int)(Math.random() * chars.length)];
	        sb.append(c);
	    }
	    return sb.toString();
	}
	
	/*
	 * null check in Object type
	 */
	public static boolean isEmpty(Object value) {
		return (value == null) ? true : false;
	}

	/*
	 * not null check in Object type
	 */
	public static boolean isNotEmpty(Object value) {
		return (value != null) ? true : false;
	}
	
	
}
