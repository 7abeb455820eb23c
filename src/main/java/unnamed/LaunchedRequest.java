package unnamed;

/**
 * A request that a fragment launched for a result: the key its fragment is found by, and the
 * request code the result goes back with.
 */
public final class LaunchedRequest {
    public final String key;
    public final int requestCode;

    public LaunchedRequest(String key, int requestCode) {
        this.key = key;
        this.requestCode = requestCode;
    }
}
