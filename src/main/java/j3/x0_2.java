package j3;

/** A value marked for logging (an app id, a delay, a cause); it prints as its text. */
public class x0_2 {
    public final String a;

    public x0_2(String value) {
        this.a = value;
    }

    @Override
    public String toString() {
        return a;
    }
}
