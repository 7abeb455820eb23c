package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, as startup task 7 uses it: postDelayed with a delay in ms, post
 * with the same delay given as an int (reading: both are the main looper's postDelayed).
 */
public final class UiScheduler {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiScheduler() {}

    public static boolean postDelayed(long delayMillis, Runnable task) {
        return MAIN.postDelayed(task, delayMillis);
    }

    public static boolean post(int delayMillis, Runnable task) {
        return MAIN.postDelayed(task, delayMillis);
    }
}
