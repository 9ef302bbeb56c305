package j3;

/** Upload job handler of the job service a (TaskRunnable kind 16 finishes the job there). */
public final class u4_2 {
    public final z3_2 a;

    public u4_2(z3_2 service) {
        a = service;
    }
}
