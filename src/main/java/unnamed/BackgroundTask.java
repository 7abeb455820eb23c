/*
 * Runs its payload at background thread priority 10. Mode 0 runs a wrapped Runnable; any other
 * mode shuts down a wrapped ExecutorService. The shutdown path waits up to two seconds for queued
 * tasks, then forces shutdownNow(). It also forces shutdownNow() if that wait is interrupted.
 */
package unnamed;

import android.util.Log;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object payload;

    public BackgroundTask(int mode, Object payload) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // 10 is Android's background priority, so this work yields to foreground threads.
        android.os.Process.setThreadPriority(10);
        int mode = this.mode;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                ((Runnable) payload).run();
                break;
            default:
                {
                    ExecutorService service = (ExecutorService) payload;
                    try {
                        // The isLoggable results are discarded; these calls change nothing.
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        service.shutdown();
                        if (!service.awaitTermination(2L, TimeUnit.SECONDS)) {
                            Log.isLoggable("FirebaseCrashlytics", 3);
                            service.shutdownNow();
                        }
                        break;
                    } catch (InterruptedException e) {
                        Locale locale = Locale.US;
                        Log.isLoggable("FirebaseCrashlytics", 3);
                        service.shutdownNow();
                        break;
                    }
                }
        }
    }
}
