/*
 * Reads and writes the teach, mpthree and video tables. Each data method follows one pattern: get
 * the shared ConnectionManager, open a writable database, run one insert, select, update or
 * delete, log any exception with Log.d and swallow it, then close the database (and cursor) in
 * finally. Callers therefore get no error signal: a failed write is silent, and a failed read
 * returns whatever rows were collected before the failure. Rows map to Teachsetget for teach and
 * mpthree and to VideoInfo for video, with columns read by position in the order ConnectionManager
 * creates them.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.main.video.VideoInfo;

import java.util.ArrayList;
import java.util.List;

import constant.Constants;
import setget.Teachsetget;

public class DatabaseManager {
    /**
     * Only used to reach ConnectionManager, which keeps its application context from the first
     * call.
     */
    private Context context;

    public DatabaseManager(Context context) {
        super();
        this.context = context;
    }

    /**
     * Stores only the name into teach; id is omitted so SQLite assigns the next rowid, and any
     * other fields of contact are ignored.
     */
    public void addlogindetail(Teachsetget contact) {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Constants.Name, contact.getName());
            db.insert(Constants.TABLE_teach, null, values);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }

    }

    /**
     * Returns an empty list, never null, when teach has no rows or the query fails before the
     * first row.
     */
    public List<Teachsetget> getAllContacts() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ConnectionManager connectionManager = null;
        List<Teachsetget> contactList = new ArrayList<Teachsetget>();
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String selectQuery = "SELECT  * FROM " + Constants.TABLE_teach;
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Teachsetget contact = new Teachsetget();
                    // Positions follow the CREATE TABLE order, where 0 is id and 1 is name; the id
                    // comes back as text, e.g. "7", and parseInt turns it into 7.
                    contact.setId(Integer.parseInt(cursor.getString(0)));
                    contact.setName(cursor.getString(1));
                    contactList.add(contact);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            // The cursor is closed before the database; both may still be null if getInstance or
            // getWritableDatabase threw.
            ConnectionManager.closeConnection(cursor, db, connectionManager);
        }
        return contactList;
    }

    /**
     * Removes every row of teach; since id has no AUTOINCREMENT, ids assigned afterwards restart
     * at 1 while the table is empty.
     */
    public void deletproducer() {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String deleteQuery = "delete from "
                    + Constants.TABLE_teach;
            db.execSQL(deleteQuery);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }

    /**
     * Inserts name and path into mpthree, with id assigned by SQLite. Duplicate names are
     * accepted, which matters for DeletParticulerFile and changename because both match by name.
     */
    public void addmptree(Teachsetget contact) {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Constants.Name, contact.getName());
            values.put(Constants.path, contact.getPath());
            db.insert(Constants.TABLE_mpthre, null, values);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }

    public ArrayList<Teachsetget> getAllmpthre() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ConnectionManager connectionManager = null;
        ArrayList<Teachsetget> contactList = new ArrayList<Teachsetget>();
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String selectQuery = "SELECT  * FROM "
                    + Constants.TABLE_mpthre;
            cursor = db.rawQuery(selectQuery, null);
            // Column 2 is path, after id and name.
            if (cursor.moveToFirst()) {
                do {
                    Teachsetget contact = new Teachsetget();
                    contact.setId(Integer.parseInt(cursor.getString(0)));
                    contact.setName(cursor.getString(1));
                    contact.setPath(cursor.getString(2));
                    contactList.add(contact);
                } while (cursor.moveToNext());

            }

        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(cursor, db, connectionManager);
        }
        return contactList;
    }

    /**
     * Clears every row of mpthree, leaving teach and video untouched.
     */
    public void delet() {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String deleteQuery = "delete from "
                    + Constants.TABLE_mpthre;
            db.execSQL(deleteQuery);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }

    /**
     * The name is bound to the ? placeholder rather than pasted into the SQL, so quotes in a file
     * name need no escaping. Every row with that exact name is removed, including duplicates, and
     * finding no match is not an error.
     */
    public void DeletParticulerFile(String name) {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            String deleteQuery = "delete from "
                    + Constants.TABLE_mpthre + " where "
                    + Constants.Name + " = ?";
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            db.execSQL(deleteQuery, new Object[]{name});

        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }


    /**
     * Rewrites name and path on every mpthree row whose current name equals pname; the bind order
     * is new name, new path, old name, matching the three ? marks. For example, changename("b",
     * "/x/b", "a") renames each "a" row to "b" with path "/x/b", and does nothing if no row is
     * named "a".
     */
    public void changename(String name, String path, String pname) {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            String updateQuery = "UPDATE "
                    + Constants.TABLE_mpthre
                    + " SET " + Constants.Name + " = ?  , " + Constants.path + " = ? " + " where "
                    + Constants.Name + " = ?";
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            db.execSQL(updateQuery, new Object[]{name, path, pname});

        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }


    /**
     * Stores title under name, path under path and duration under Duration, a TEXT column;
     * getAllvideo reads that column back both as text and as an int.
     */
    public void addvideo(VideoInfo video) {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(Constants.Name, video.getTitle());
            values.put(Constants.path, video.getPath());
            values.put(Constants.Duration, video.getDuration());
            db.insert(Constants.TABLE_video, null, values);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }

    public ArrayList<VideoInfo> getAllvideo() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        ConnectionManager connectionManager = null;
        ArrayList<VideoInfo> videoList = new ArrayList<VideoInfo>();
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String selectQuery = "SELECT  * FROM " + Constants.TABLE_video;
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    VideoInfo video = new VideoInfo();
                    video.setId(Integer.parseInt(cursor.getString(0)));
                    video.setTitle(cursor.getString(1));
                    video.setPath(cursor.getString(2));
                    // Column 3 is read twice, as the displayed text and through getInt, which
                    // SQLite converts from the stored text, so a stored "125000" gives 125000.
                    video.setDisplayDuration(cursor.getString(3));
                    video.setDuration(cursor.getInt(3));
                    videoList.add(video);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(cursor, db, connectionManager);
        }
        // Empty list when video has no rows or the query fails before the first row.
        return videoList;
    }


    /**
     * Clears every row of video; the other tables are not touched.
     */
    public void deletvideo() {
        SQLiteDatabase db = null;
        ConnectionManager connectionManager = null;
        try {
            connectionManager = ConnectionManager.getInstance(context);
            db = connectionManager.getWritableDatabase();
            String deleteQuery = "delete from "
                    + Constants.TABLE_video;
            db.execSQL(deleteQuery);
        } catch (Exception e) {
            Log.d("Exception >>", "Class - " + e.getClass()
                    + " Exception >>" + e.getCause());
        } finally {
            ConnectionManager.closeConnection(null, db, connectionManager);
        }
    }


}
