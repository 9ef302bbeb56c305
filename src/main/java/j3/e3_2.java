package j3;

/** A counted part of the upload controller. */
public final class e3_2 extends d_2 {
    public e3_2(t4_2 uploader) {
        super(uploader);
    }
}
