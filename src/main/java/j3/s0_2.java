package j3;

import app.tasks.BaseComponent;

/** Local store of events kept on the device while the service cannot take them (a SQLite file). */
public class s0_2 extends BaseComponent {
    public static final String d = "google_app_measurement_local.db";

    public s0_2(u1 runtime) {
        super(runtime);
    }

    /** Drops the local store, as when the app id changed. */
    public final void u() {
        u1 host = (u1) a;
        boolean deleted = host.a.deleteDatabase(d);
        host.n.s.b(deleted, "Reset local analytics data. Deleted");
    }
}
