package z;

/** Called when a scope's job completes; cause is null on a normal end. */
public interface o0_2 {
    void a(Throwable cause);
}
