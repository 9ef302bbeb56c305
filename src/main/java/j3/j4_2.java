package j3;

/** A counted part of the upload controller. */
public final class j4_2 extends d_2 {
    public j4_2(t4_2 uploader) {
        super(uploader);
    }
}
