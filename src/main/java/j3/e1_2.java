package j3;

/** The upload controller's network client; it keeps the controller whose uploads it sends. */
public class e1_2 {
    public final t4_2 a;

    public e1_2(t4_2 uploader) {
        this.a = uploader;
    }
}
