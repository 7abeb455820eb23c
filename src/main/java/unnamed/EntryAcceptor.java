package unnamed;

/**
 * Callback that receives a value paired with a ResultSink.
 */
public interface EntryAcceptor {
    void accept(Object value, ResultSink item);
}
