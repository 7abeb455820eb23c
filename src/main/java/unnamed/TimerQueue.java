/*
 * Contract for a timed queue that is polled by time and reports emptiness, next deadline and
 * cancellation.
 */
package unnamed;

public interface TimerQueue {
    boolean isEmpty();

    long nextDeadline();

    ValuePair pollAt(long time);

    boolean isCancelled();
}
