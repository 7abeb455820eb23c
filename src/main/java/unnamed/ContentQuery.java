package unnamed;

/**
 * Turns an input into the asynchronous result that completes once the work on it has run.
 */
public interface ContentQuery {
    Object toObservable(Object input);
}
