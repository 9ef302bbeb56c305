package j3;

/** The upload controller's network-state watcher; it keeps the controller it reports to. */
public class l1_2 {
    public final t4_2 a;

    public l1_2(t4_2 uploader) {
        this.a = uploader;
    }
}
