package j3;

import app.tasks.BaseComponent;

/** A part of the upload controller d, counted in d.w by q(); the base of its other parts. */
public class d_2 extends BaseComponent {
    public final t4_2 d;

    public d_2(t4_2 uploader) {
        super(uploader.g);
        d = uploader;
    }

    @Override
    public void q() {
        super.q();
        d.w++;
    }
}
