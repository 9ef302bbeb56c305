package j3;

/** Upload state of the upload controller: m is the first run time (0 until stored). */
public final class x3_2 extends d_2 {
    public g1 m;

    public x3_2(t4_2 uploader) {
        super(uploader);
    }

    @Override
    public void q() {
        super.q();
        m = new g1(((u1) a).m.u(), "upload_first_run_time");
    }
}
