/*
 * Checks DatabaseManager's three tables, teach names, mp3 entries and videos, each on a fresh
 * database from Fixtures.newDatabase. Rows are added, read back in insertion order, renamed or
 * deleted by name, and cleared. Teachsetget carries rows of the first two tables and VideoInfo the
 * video rows. An upgrade run directly on the shared ConnectionManager helper is expected to drop
 * stored rows.
 */
package database;

import static org.junit.Assert.assertEquals;

import com.main.video.Fixtures;
import com.main.video.VideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import setget.Teachsetget;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {
    private DatabaseManager db;

    @Before
    public void setUp() throws Exception {
        Fixtures.newDatabase();
        db = new DatabaseManager(RuntimeEnvironment.getApplication());
    }

    private static Teachsetget entry(String name, String path) {
        Teachsetget entry = new Teachsetget();
        entry.setName(name);
        entry.setPath(path);
        return entry;
    }

    @Test
    public void teachNamesAreAddedListedAndCleared() {
        db.addlogindetail(entry("Anna", null));
        db.addlogindetail(entry("Ben", null));

        // Rows come back in insertion order, so Ben, added second, is at index 1.
        List<Teachsetget> names = db.getAllContacts();
        assertEquals(2, names.size());
        assertEquals("Ben", names.get(1).getName());
        db.deletproducer();
        assertEquals(0, db.getAllContacts().size());
    }

    @Test
    public void mp3RenameAndDeleteTouchEveryRowOfThatName() {
        // The apostrophe in the name checks that rename and delete handle a quoted value; two rows
        // share that name.
        db.addmptree(entry("it's", "/a.mp3"));
        db.addmptree(entry("it's", "/b.mp3"));
        db.addmptree(entry("other", "/c.mp3"));

        // Renaming by the old name rewrites name and path on both matching rows and leaves other
        // untouched.
        db.changename("it's new", "/n.mp3", "it's");
        List<Teachsetget> rows = db.getAllmpthre();
        assertEquals("it's new", rows.get(0).getName());
        assertEquals("/n.mp3", rows.get(1).getPath());
        assertEquals("other", rows.get(2).getName());

        // Deleting by the new name removes both renamed rows, leaving /c.mp3; delet then empties
        // the table.
        db.DeletParticulerFile("it's new");
        rows = db.getAllmpthre();
        assertEquals(1, rows.size());
        assertEquals("/c.mp3", rows.get(0).getPath());
        db.delet();
        assertEquals(0, db.getAllmpthre().size());
    }

    @Test
    public void videosAreAddedListedAndCleared() {
        // Only title, path and duration are read back; the id passed in is not checked.
        db.addvideo(new VideoInfo(7, "Cat.mp4", 65000, "7"));

        List<VideoInfo> videos = db.getAllvideo();
        assertEquals(1, videos.size());
        assertEquals("Cat.mp4", videos.get(0).getTitle());
        assertEquals("7", videos.get(0).getPath());
        assertEquals(65000, videos.get(0).getDuration());
        db.deletvideo();
        assertEquals(0, db.getAllvideo().size());
    }

    @Test
    public void anUpgradeRebuildsEveryTable() {
        db.addvideo(new VideoInfo(7, "Cat.mp4", 65000, "7"));
        ConnectionManager helper = ConnectionManager.getInstance(RuntimeEnvironment.getApplication());

        // Runs onUpgrade from version 1 to 2 on the helper's writable database; the stored video
        // is expected gone and the table still readable.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);

        assertEquals(0, db.getAllvideo().size());
    }
}
