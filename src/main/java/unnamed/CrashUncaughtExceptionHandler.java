/*
 * Handles uncaught exceptions. Unless the native crash checker already holds crash data, the
 * thread and throwable go to the SourceHolder together with the crash settings. After that, even
 * if that step throws, the crash is passed to the previous handler. When there is no previous
 * handler, the process exits with status 1. isHandlingException is set to true while this work
 * runs.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final NativeCrashChecker nativeChecker;
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final SourceHolder sourceHolder;
    public final AtomicBoolean isHandlingException;
    public final CrashSettings settings;

    public CrashUncaughtExceptionHandler(SourceHolder sourceHolder, CrashSettings settings, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, NativeCrashChecker nativeChecker) {
        this.sourceHolder = sourceHolder;
        this.settings = settings;
        this.defaultHandler = uncaughtExceptionHandler;
        this.isHandlingException = new AtomicBoolean(false);
        this.nativeChecker = nativeChecker;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        this.isHandlingException.set(true);
        try {
            if (thread != null && th != null) {
                // When native crash data already exists, handleUncaughtException is not called for
                // this crash; the isLoggable calls only query the log level.
                if (this.nativeChecker.hasCrashData()) {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    Log.isLoggable("FirebaseCrashlytics", 3);
                } else {
                    this.sourceHolder.handleUncaughtException(this.settings, thread, th);
                }
            } else {
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } catch (Exception e) {
            // Failures while recording still hand the crash on to the default handler below.
        } finally {
            if (this.defaultHandler != null) {
                Log.isLoggable("FirebaseCrashlytics", 3);
                this.defaultHandler.uncaughtException(thread, th);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 3);
                // With no previous handler the process ends here, so the flag reset below is not
                // reached on this path.
                System.exit(1);
            }
            this.isHandlingException.set(false);
        }
    }
}
