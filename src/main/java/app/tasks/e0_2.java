package app.tasks;

/** A fragment: e is its key, p its added flag, z its child manager, G its retained flag. */
public class e0_2 {
    public final String e;
    public boolean p;
    public final y0_2 z = new y0_2();
    public boolean G;

    public e0_2(String key) {
        this.e = key;
    }

    @Override
    public String toString() {
        return "Fragment{" + e + (p ? " added" : "") + (G ? " retained" : "") + "}";
    }
}
