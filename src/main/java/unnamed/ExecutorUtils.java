/*
 * Shuts down ExecutorService instances and blocks until they finish, and builds a MediaCodec
 * crypto pattern. The four waiting methods have the same body. Each one skips the ForkJoinPool
 * common pool on API 24 and above and calls shutdown once. It then waits in one-day slices until
 * the service reports terminated, moves to shutdownNow on the first interrupt, and sets the
 * thread's interrupt flag again before returning. The remaining method sends shutdown and then
 * throws instead of waiting.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {

    /**
     * Passes zero for both the encrypt-block count and the skip-block count of the pattern.
     */
    public static MediaCodec.CryptoInfo.Pattern createClearPattern() {
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void awaitServiceTerminationSafely(ExecutorService executorService) {
        // The || short-circuits, so commonPool() is called only on API 24 and above. There the
        // common pool is left alone, because shutdown has no effect on it and awaitTermination
        // never reports it terminated, so the wait loop below would not end.
        if (Build.VERSION.SDK_INT <= 23
                || executorService != ForkJoinPool.commonPool()) {
            boolean terminated = executorService.isTerminated();
            // A service that is already terminated returns at once, with no second shutdown call.
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                // awaitTermination returns false when a one-day slice runs out, so the loop keeps
                // waiting with no overall limit until the service has really terminated.
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt moves to shutdownNow, which interrupts running
                        // tasks and drops queued ones; later interrupts are swallowed and the wait
                        // goes on.
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                // Catching InterruptedException clears the thread's interrupt status, so it is set
                // again here for callers further up the stack.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Same steps as awaitServiceTerminationSafely: common-pool skip, one shutdown, unbounded wait,
     * shutdownNow on the first interrupt, interrupt flag restored.
     */
    public static void awaitTerminationInterruptible(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public static void awaitTerminationQuietly(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool()) {
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Termination is tested on the service itself (the copied wrapper's delegate has no public
     * form), and shutdown is sent to it. The method returns normally only when the service is
     * already terminated or the common pool is skipped.
     */
    public static void shutdownAndFail(ExecutorService executorService) {
        if ((Build.VERSION.SDK_INT <= 23 || executorService != ForkJoinPool.commonPool())
                && !executorService.isTerminated()) {
            // shutdown is sent before the throw, so the service stops taking new tasks even though
            // the caller receives an exception.
            executorService.shutdown();
            // Always ends in a NullPointerException
            throw null;
        }
    }

    public static void awaitServiceTermination(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT <= 23
                || executorService != ForkJoinPool.commonPool()) {
            boolean terminated = executorService.isTerminated();
            if (!terminated) {
                executorService.shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = executorService.awaitTermination(1, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            executorService.shutdownNow();
                            interrupted = true;
                        }
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
