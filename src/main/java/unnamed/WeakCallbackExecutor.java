/*
 * Holds a result callback and an executor together with the target view, which is kept through a
 * weak reference so that this object does not keep the view from being collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class WeakCallbackExecutor {
    public final ResultCallback callback;
    public final Executor executor;
    public final WeakReference viewRef;

    public WeakCallbackExecutor(ResultCallback resultCallback, TargetView targetView, Executor executor) {
        this.callback = resultCallback;
        this.viewRef = new WeakReference(targetView);
        this.executor = executor;
    }

}
