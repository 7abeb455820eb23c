package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Holds the latch that FactoryDispatcher's waiting case blocks on until it opens.
 */
public final class LatchHolder {
    public final CountDownLatch latch;

    public LatchHolder(CountDownLatch latch) {
        this.latch = latch;
    }
}
