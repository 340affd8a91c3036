/*
 * Opens the app's SQLite database through one process-wide helper, creating the teach, mpthree and
 * video tables on first open and rebuilding them when the version rises; DatabaseManager fetches
 * the helper for each operation and passes its cursor and database to closeConnection afterwards.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import constant.BaseUtility;
import constant.Constants;

public class ConnectionManager extends SQLiteOpenHelper {


    private static volatile ConnectionManager instance = null;

    /**
     * The lock is taken only while instance is still null, and volatile makes the unlocked check
     * see a fully built helper; keeping the application context avoids holding an Activity.
     */
    public static ConnectionManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConnectionManager.class) {
                if (instance == null) {
                    instance = new ConnectionManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }


    private ConnectionManager(Context context) {
        super(context, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION);
    }

    /**
     * Either argument may be null; the database closed here is the one the shared helper hands
     * out, so the next getWritableDatabase call reopens it.
     */
    public static void closeConnection(Cursor cursor,
                                       SQLiteDatabase sqLiteDatabase, ConnectionManager connectionManager) {
        if (BaseUtility.isNotEmpty(cursor)) {
            cursor.close();
        }
        if (BaseUtility.isNotEmpty(sqLiteDatabase)) {
            sqLiteDatabase.close();
        }
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // Column order id, name, path, Duration matters, because DatabaseManager reads rows by
        // position; INTEGER PRIMARY KEY makes id the rowid, so inserts that omit it get the next
        // number.
        String CREATE_TABLE = "CREATE TABLE " + Constants.TABLE_teach + "("
                + Constants.KEY_ID + " INTEGER PRIMARY KEY," + Constants.Name
                + " TEXT" + " )";
        sqLiteDatabase.execSQL(CREATE_TABLE);

        CREATE_TABLE = "CREATE TABLE " + Constants.TABLE_mpthre + "("
                + Constants.KEY_ID + " INTEGER PRIMARY KEY," + Constants.Name
                + " TEXT" + " ," + Constants.path
                + " TEXT" + " )";
        sqLiteDatabase.execSQL(CREATE_TABLE);

        CREATE_TABLE = "CREATE TABLE " + Constants.TABLE_video + "("
                + Constants.KEY_ID + " INTEGER PRIMARY KEY," + Constants.Name
                + " TEXT" + " ," + Constants.path
                + " TEXT" + " ," + Constants.Duration
                + " TEXT" + " )";
        sqLiteDatabase.execSQL(CREATE_TABLE);
    }

    /**
     * Called when DATABASE_VERSION rises. It drops teach, mpthree and video and rebuilds through
     * onCreate, so rows in those tables are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          int oldVersion, int newVersion) {

        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_teach);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_mpthre);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + Constants.TABLE_video);
        onCreate(sqLiteDatabase);
    }
}
