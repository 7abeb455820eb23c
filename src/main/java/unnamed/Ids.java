package unnamed;

/** Ids of the flag configs; CURRENT is the one config the server flags here are defined in. */
public final class Ids {
    public static final int CURRENT = 0;
}
