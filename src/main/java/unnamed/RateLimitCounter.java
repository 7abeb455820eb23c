package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds a counter that starts at {@link Integer#MAX_VALUE} and is cleared by {@link #reset()}.
 */
public final class RateLimitCounter extends CounterState {

  public static final CounterKey INSTANCE_HOLDER = new CounterKey(0);

  /**
   * Starts at Integer.MAX_VALUE rather than zero. Only reset brings it down to zero.
   */
  public final AtomicLong counter = new AtomicLong(2147483647L);

  @Override
  public final void reset() {
    counter.set(0L);
  }
}
