package unnamed;

/**
 * Pairs a Holder with a BufferSink for callers needing both.
 */
public interface ContextHolder {
    Holder getFirstHolder();

    BufferSink getSecondHolder();
}
