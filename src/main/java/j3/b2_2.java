package j3;

/** Applies stored properties (TaskRunnable kind 6) through the upload controller a. */
public final class b2_2 {
    public final t4_2 a;

    public b2_2(t4_2 uploader) {
        a = uploader;
    }
}
