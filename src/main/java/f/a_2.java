package f;

import java.util.concurrent.atomic.AtomicInteger;

/** An atomic int state cell, e.g. a scope holder's (MultiTaskHolder kind 1) counter. */
public final class a_2 extends AtomicInteger {
    public a_2(int initial) {
        super(initial);
    }
}
