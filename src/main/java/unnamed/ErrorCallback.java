package unnamed;

/** Told of an error by code, with the object (usually a Throwable) that goes with it. */
public interface ErrorCallback {
    void onError(int code, Object obj);
}
