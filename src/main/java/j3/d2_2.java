package j3;

import android.content.Context;

/** Owner of delayed tasks (p_2): its context a() and its worker i(). The runtime u1 is one. */
public interface d2_2 {
    Context a();

    t1_2 i();
}
