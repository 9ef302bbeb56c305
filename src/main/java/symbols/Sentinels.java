package symbols;

/** Marker objects; NULL stands for null where null cannot be stored. */
public final class Sentinels {
    public static final Sentinels NULL = new Sentinels();
}
