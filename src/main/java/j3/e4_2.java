package j3;

import app.tasks.BaseComponent;

/** Session tracker; e keeps the session id (j1_2.w) and the last activity time (j1_2.n). */
public class e4_2 extends BaseComponent {
    public final a e = new a();

    public e4_2(u1 runtime) {
        super(runtime);
    }

    public final class a {
        /** Starts a new session (id = now in seconds) when none is live, and marks activity now. */
        public void C() {
            u1 host = (u1) e4_2.this.a;
            j1_2 preferences = host.m;
            long now = System.currentTimeMillis();
            if (preferences.w.a() == 0L || preferences.B(now)) {
                preferences.w.b(now / 1000L);
                host.n.s.b(now / 1000L, "Session started, id");
            }
            preferences.n.b(now);
        }
    }
}
