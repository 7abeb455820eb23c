package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Immutable wrapper that holds a single KeyCallback reference.
 */
public final class ServiceHolder {
    public final KeyCallback service;
    /** The main-thread handler that TaskRunnable3's default type posts its report to. */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceHolder(KeyCallback keyCallback) {
        this.service = keyCallback;
    }
}
