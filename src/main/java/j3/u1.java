package j3;

import android.content.Context;

import app.tasks.BaseComponent;
import measurement.MeasurementRuntime;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The measurement runtime: built from the start-up parameters, it creates its worker, settings,
 * preferences, logger, utils, consent manager and session tracker; TaskRunnable kind 5 builds and
 * starts the rest (A, B, C, y, z) and sets D.
 */
public class u1 implements MeasurementRuntime, d2_2 {
    public final Context a;
    /** App id given by the caller at start-up (l2_2.f); null when the app's own is used. */
    public final String b;
    public final h_2 l;
    public final j1_2 m;
    public final y0_2 n;
    public final t1_2 o;
    public final e4_2 p;
    public final a5_2 q;
    public final z2_2 u;
    public s0_2 y;
    public v3_2 z;
    public r_2 A;
    public q0_2 B;
    public f3_2 C;
    /** Set when start-up finished. */
    public boolean D;
    /** Components that need the counted start-up step (each constructor adds one). */
    public int I;
    /** Components that passed the counted start-up step. */
    public final AtomicInteger K = new AtomicInteger();
    /** Time the runtime was built, in ms. */
    public final long L;

    public u1(l2_2 params) {
        a = params.a;
        b = params.f;
        L = System.currentTimeMillis();
        l = new h_2(this);
        l.y();
        n = new y0_2(this);
        n.q();
        o = new t1_2(this);
        o.q();
        m = new j1_2(this);
        q = new a5_2(this);
        u = new z2_2(this);
        u.q();
        p = new e4_2(this);
        p.q();
    }

    @Override
    public y0_2 getLogger() {
        return n;
    }

    @Override
    public Context a() {
        return a;
    }

    @Override
    public t1_2 i() {
        return o;
    }

    /** Throws unless the component exists and its q() step ran. */
    public static void j(BaseComponent c) {
        check(c, c != null && c.j);
    }

    public static void l(BaseComponent c) {
        j(c);
    }

    /** Throws unless the component exists and passed the counted start-up step (b). */
    public static void h(BaseComponent c) {
        check(c, c != null && c.b);
    }

    private static void check(BaseComponent c, boolean ready) {
        if (c == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!ready) {
            throw new IllegalStateException("Component not initialized: ".concat(c.getClass().getName()));
        }
    }

    public static void g(BaseComponent c) {
        h(c);
    }

    /**
     * Whether measurement is enabled: off when the manifest deactivates it, else the stored
     * setting, else the manifest's collection flag, else on.
     */
    public final boolean d() {
        if (Boolean.TRUE.equals(l.C("firebase_analytics_collection_deactivated"))) {
            return false;
        }
        Boolean stored = m.y();
        if (stored != null) {
            return stored;
        }
        Boolean manifest = l.C("firebase_analytics_collection_enabled");
        return manifest == null || manifest;
    }

    /**
     * Whether uploading is possible: INTERNET and ACCESS_NETWORK_STATE granted, and the receiver and
     * service declared unless this is an instant app or the service side.
     */
    public final boolean e() {
        return q.e0("android.permission.INTERNET") && q.e0("android.permission.ACCESS_NETWORK_STATE")
                && (v2.c_2.a(a).c() || l.r() || (a5_2.m0(a) && a5_2.o0(a)));
    }

    /** App info. */
    public final q0_2 p() {
        j(B);
        return B;
    }

    /** Local store. */
    public final s0_2 q() {
        j(y);
        return y;
    }

    /** Service client. */
    public final v3_2 t() {
        j(z);
        return z;
    }
}
