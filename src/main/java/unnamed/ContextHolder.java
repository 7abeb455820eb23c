package unnamed;

/**
 * Pairs a Holder with a BufferSink for callers needing both.
 */
public interface ContextHolder {
    Holder getFirstHolder();

    BufferSink getSecondHolder();

    /** The long press on a row of this kind (LongClickHandler kind 1, which no file launches). */
    void onLongClick(android.view.View view);
}
