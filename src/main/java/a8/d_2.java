package a8;

/** A named marker value. */
public final class d_2 {
    public final String a;

    public d_2(String name) {
        this.a = name;
    }
}
