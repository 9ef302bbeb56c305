package window;

/** Receives each window layout info value that the registered Consumer proxy accepts. */
public interface LayoutCallback {
    void onLayout(Object info);
}
