package unnamed;

/**
 * Where the native bridge's transform call puts its result. Its callers read no member of it.
 */
public final class ResultSink {
}
