/*
 * Shared names for the SQLite database, its three tables and their columns, which
 * ConnectionManager builds the schema from and DatabaseManager queries against, plus a few mutable
 * static flags and counters.
 */
package constant;

public class Constants {


    public static int count = 0;
    public static int cn = 0;
    public static final boolean notplay = true;
    public static boolean palyall = false;
    public static final String backbuttenspeetch = "Application close";

    public static final String DATABASE_NAME = "PhoneAssistant";
    /**
     * Raising this makes ConnectionManager drop and recreate every table.
     */
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_teach = "teach";
    public static final String KEY_ID = "id";
    public static final String Name = "name";

    public static final String TABLE_video = "video";
    public static final String Duration = "Duration";
    public static final String TABLE_mpthre = "mpthree";
    public static final String path = "path";

    public static final String base_url = "http://192.168.0.121:8080/RemitOnlineCustomerWebAPI/v1.0/";

}
