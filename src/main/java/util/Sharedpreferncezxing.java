/*
 * Stores and reads playback and session string values in the private "Carparking"
 * SharedPreferences file. The constructor opens the file and one editor that every save method
 * reuses; each save puts one key and commits at once, so a later getter on this or another
 * instance sees the value. Getters return null when a key was never stored, and logoutUser wipes
 * every key in the file.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

public class Sharedpreferncezxing {
	
	 // Shared preferences file name
    private static final String PREF_NAME = "Carparking";

    private static final String IS_LOGIN = "IsLoggedIn";
  

    public static final String KEY_usercode = "usercode";
  
   
    public static final String KEY_USERID = "userid";
    public static final String KEY_CURRENTURL = "currenturl";
    public static final String KEY_TYPE = "currenttype";
    public static final String KEY_SLOTEID = "sloteid";
    public static final String PlayASMp3 = "palay";
    public static final String keyrepit = "repit";




	// Shared Preferences
    SharedPreferences pref;

    // Editor for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context _context;

    // Shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;
	
	// Constructor
    public Sharedpreferncezxing(Context context) {
       
    	this._context = context;
        // MODE_PRIVATE limits the file to this app; the same file name must be used wherever these
        // keys are read.
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
      
    }
    
    public void savepaly(String type) {

        // commit() writes synchronously and blocks the calling thread until the file is saved.
        editor.putString(PlayASMp3, type);
      
        // commit changes
        editor.commit();
    }
    public void saverepit(String repit) {

        editor.putString(keyrepit, repit);
      
        // commit changes
        editor.commit();
    }
    
    public void saveplayerurl(String index) {

        editor.putString(KEY_CURRENTURL, index);
      
        // commit changes
        editor.commit();
    }
    
    
    public String getrepit(){
    	
    	// The null default lets callers tell a value that was never saved from an empty string.
    	return pref.getString(keyrepit, null);
    }
    public String getcurrenttranstype(){
    	
    	return pref.getString(KEY_TYPE, null);
    }
   
    public String gettype(){
    	
    	return pref.getString(PlayASMp3, null);
    }
    public String getcurrentsloteid(){
    	
    	return pref.getString(KEY_SLOTEID, null);
    }
    
   
  
    public String getuserid(){
    	
    	return pref.getString(KEY_USERID, null);
    }
    public String getplayerurl(){
    	
    	return pref.getString(KEY_CURRENTURL, null);
    }
   
	
	
	/** 
	 * Clear session details 
	 * */
	public void logoutUser() {
		// Clearing all data from Shared Preferences
		editor.clear();
		// clear() removes every key, including the player URL and repeat settings, not only login
		// data.
		editor.commit();
	}
	
	/**
	 * checking now user is logined or not
	 * */
	public boolean isLoggedIn() {
		// Defaults to false when the flag is absent, including right after logoutUser.
		return pref.getBoolean(IS_LOGIN, false);
	}
}
