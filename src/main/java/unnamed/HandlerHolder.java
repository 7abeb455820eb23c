package unnamed;

import android.os.Handler;

/**
 * Mutable holder for a Handler and a ViewHost; both are null until assigned.
 */
public final class HandlerHolder {

    public Handler handler;

    public ViewHost owner;
}
