package symbols;

/** Named marker objects; NULL stands for null where null cannot be stored. */
public final class Sentinels {
    public static final Sentinels NULL = new Sentinels("NULL");

    public final String name;

    private Sentinels(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
