/*
 * Two single-count latches and a volatile flag, shared across threads to signal startup progress.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public abstract class StartupLatches {

  public static final CountDownLatch initLatch = new CountDownLatch(1);

  public static final CountDownLatch readyLatch = new CountDownLatch(1);

  public static volatile boolean initialized;
}
