package j3;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The upload controller's SQLite store (file e): app records, user properties and trigger URIs.
 * The schema below ships with the code and is made when the file is first opened.
 */
public final class o_2 extends d_2 {
    public static final String e = "google_app_measurement.db";
    static final String[] S = {
            "create table if not exists apps (app_id text primary key, gmp_app_id text)",
            "create table if not exists user_attributes (app_id text, name text, value text, set_timestamp integer,"
                    + " primary key (app_id, name))",
            "create table if not exists trigger_uris (app_id text, trigger_uri text, timestamp_millis integer,"
                    + " source integer)"};
    SQLiteOpenHelper f;

    public o_2(t4_2 uploader) {
        super(uploader);
    }

    @Override
    public void q() {
        super.q();
        f = new SQLiteOpenHelper(((u1) a).a, e, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : S) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int from, int to) {
                onCreate(db);
            }
        };
    }

    /** Opens the database, making the schema on first use. */
    public void G() {
        ((u1) a).n.s.b(k0().getVersion(), "Database opened, version");
    }

    /** Whether the database file exists. */
    public boolean Z() {
        return ((u1) a).a.getDatabasePath(e).exists();
    }

    public SQLiteDatabase k0() {
        return f.getWritableDatabase();
    }
}
