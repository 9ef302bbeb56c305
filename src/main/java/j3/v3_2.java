package j3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;

import app.tasks.BaseComponent;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Client of the bound measurement service d (l0_2): binds through the connection e (k while bound),
 * runs tasks at once when connected or queues them in g and binds (F), unbinds after an hour idle
 * (timer f, restarted by E); l is the reconnect scheduler of TaskRunnable kind 15.
 */
public final class v3_2 extends BaseComponent {
    public l0_2 d;
    public ScheduledExecutorService l;
    final u3_2 e = new u3_2(this);
    final ArrayDeque<Runnable> g = new ArrayDeque<>();
    final p_2 f;
    boolean k;

    /** A call on the service. */
    interface Call {
        void a(l0_2 service) throws RemoteException;
    }

    public v3_2(u1 runtime) {
        super(runtime);
        f = new p_2(runtime) {
            @Override
            public void b() {
                t();
            }
        };
    }

    /** Whether the service is connected. */
    public boolean A() {
        o();
        return d != null;
    }

    /** Whether work for the service may wait for a connection: measurement is enabled. */
    public boolean z() {
        return ((u1) a).d();
    }

    /** A record of this app for the service (the flag is kept for callers; both forms are full). */
    public b5_2 C(boolean unused) {
        q0_2 app = ((u1) a).p();
        return new b5_2(app.v(), app.w());
    }

    /** Runs task now when connected, else queues it (at most 1000) and binds. */
    public void F(Runnable task) {
        o();
        if (A()) {
            task.run();
        } else if (g.size() >= 1000) {
            ((u1) a).n.f.a("Discarding data. Max runnable queue size reached");
        } else {
            g.add(task);
            D();
        }
    }

    /** Runs call on the service (through F), then E(); a RemoteException is logged. */
    void r(String what, Call call) {
        F(() -> {
            try {
                call.a(d);
                E();
            } catch (RemoteException ex) {
                ((u1) a).n.f.b(ex, "Failed to " + what);
            }
        });
    }

    /** Binds the app's AppMeasurementService unless bound. */
    public void D() {
        o();
        if (k) {
            return;
        }
        Context context = ((u1) a).a;
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.measurement.AppMeasurementService");
        k = context.bindService(intent, e, Context.BIND_AUTO_CREATE);
        ((u1) a).n.s.b(k, "Binding to the measurement service");
    }

    /** Connected (on the worker): keeps the service and runs the queued tasks. */
    void G(l0_2 service) {
        d = service;
        ((u1) a).n.s.a("Connected to the measurement service");
        E();
        while (!g.isEmpty()) {
            g.poll().run();
        }
    }

    /** Disconnected (TaskRunnable kind 14): forgets the service; the binding reconnects it. */
    public static void H(v3_2 client, ComponentName name) {
        client.o();
        if (client.d != null) {
            client.d = null;
            ((u1) client.a).n.s.b(name, "Disconnected from the measurement service");
            client.D();
        }
    }

    /** Marks activity: the idle unbind is an hour from now. */
    public void E() {
        f.c(3600000L);
    }

    /** Unbinds and forgets the service. */
    public void t() {
        o();
        d = null;
        if (k) {
            k = false;
            ((u1) a).a.unbindService(e);
        }
    }

    /** Binds again (after t) when measurement is enabled. */
    public void s() {
        o();
        if (z()) {
            D();
        }
    }

    /** Asks the service for the app instance id, into ref. */
    public void u(AtomicReference<String> ref) {
        o();
        r("get app instance id", service -> ref.set(service.c(C(false))));
    }

    /** Sends the default event parameters. */
    public void x(Bundle params) {
        o();
        r("send default event parameters", service -> service.d(params, C(false)));
    }
}
