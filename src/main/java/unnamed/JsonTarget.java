package unnamed;

/**
 * The encoder a Parse field operation writes its JSON form with (the SDK's ParseEncoder, which
 * Parse keeps package-private); JsonParcelConverter's operations take one. No caller reads a
 * member of it yet.
 */
public abstract class JsonTarget {

    /** The log tag of the transport runtime's messages for tag (its "TRuntime." prefix). */
    public static String tagFor(String tag) {
        return "TRuntime." + tag;
    }
}
