package unnamed;

/**
 * Where the native bridge's transform call puts its result, and the events handed on with a
 * player callback. Its callers read no member of it.
 */
public final class ResultSink {
}
