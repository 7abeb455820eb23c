package unnamed;

/** The default values of a server flag source: none beyond each flag's own default. */
public final class Defaults2 {
    public static final Defaults2 DEFAULT = new Defaults2();
}
