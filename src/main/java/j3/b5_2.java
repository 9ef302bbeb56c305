package j3;

/** An app record: app id a and GMP app id b. */
public final class b5_2 {
    public final String a;
    public final String b;

    public b5_2(String appId, String gmpAppId) {
        a = appId;
        b = gmpAppId;
    }
}
