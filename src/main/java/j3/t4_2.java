package j3;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Upload controller on the runtime g. TaskRunnable kind 18 starts it: helpers counted in w against
 * x, store c, upload state n, r once ready. u holds runnables waiting for V().
 */
public class t4_2 implements d2_2 {
    public final u1 g;
    public final p1_2 a = new p1_2();
    public o_2 c;
    public e1_2 d;
    public j4_2 e;
    public d_2 f;
    public e3_2 m;
    public x3_2 n;
    public l1_2 p;
    public final AtomicBoolean r = new AtomicBoolean();
    public List<Runnable> u;
    public int w;
    public final int x = 5;

    public t4_2(u1 runtime) {
        g = runtime;
    }

    @Override
    public Context a() {
        return g.a;
    }

    @Override
    public t1_2 i() {
        return g.o;
    }

    public y0_2 c() {
        return g.n;
    }

    public h_2 f0() {
        return g.l;
    }

    /** Throws unless start-up finished (r). */
    public void h() {
        if (!r.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Throws unless store exists and its q() ran. */
    public static void K(o_2 store) {
        u1.j(store);
    }

    /** End of start-up: runs what is waiting. */
    public void E() {
        c().r.a("Upload controller started");
        V();
    }

    /** Runs and clears the waiting runnables u. */
    public void V() {
        i().o();
        List<Runnable> waiting = u;
        u = null;
        for (int i = 0; waiting != null && i < waiting.size(); i++) {
            waiting.get(i).run();
        }
    }

    /** The stored record of appId, null when none. */
    public b5_2 x(String appId) {
        try (Cursor row = c.k0().rawQuery("select gmp_app_id from apps where app_id = ?", new String[]{appId})) {
            return row.moveToFirst() ? new b5_2(appId, row.getString(0)) : null;
        }
    }

    /** Removes the user property of app. */
    public void N(f_2 property, b5_2 app) {
        c.k0().delete("user_attributes", "app_id = ? and name = ?", new String[]{app.a, property.c.a});
        c().s.c("User property removed. App id, name", app.a, property.c.a);
    }

    /** Stores (or replaces) the user property of app. */
    public void S(f_2 property, b5_2 app) {
        ContentValues row = new ContentValues();
        row.put("app_id", app.a);
        row.put("name", property.c.a);
        row.put("value", String.valueOf(property.c.h()));
        row.put("set_timestamp", System.currentTimeMillis());
        c.k0().insertWithOnConflict("user_attributes", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        c().s.c("User property set. App id, name", app.a, property.c.a);
    }
}
