package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds a value shared with a set of listeners. When a different value is set, a snapshot of
 * the listeners is handed to the executor of the given config.
 */
public abstract class ObservableValueHolder {
  public final ViewModelProviderImpl callbackConfig;
  public final LinkedHashSet listeners;
  public final Object lock;
  public final Context appContext;
  public Object value;

  public ObservableValueHolder(Context context, ViewModelProviderImpl callbackConfig) {
    this.callbackConfig = callbackConfig;
    // Keeping only the application context stops the holder from holding on to the caller's
    // Activity.
    Context appCtx = context.getApplicationContext();
    this.appContext = appCtx;
    this.lock = new Object();
    this.listeners = new LinkedHashSet();
  }

  public final void setValue(Object newValue) {
    synchronized (this.lock) {
      // While the value is null, every call dispatches, even another null. An equal value is
      // dropped without notifying anyone.
      if (this.value == null || !this.value.equals(newValue)) {
        this.value = newValue;
        // The value is updated and listeners are dispatched inside the lock, so concurrent setters
        // are serialised.
        final List callbacks = CollectionUtils.toList(this.listeners);
        ((ImmediateExecutor) this.callbackConfig.executor).execute(new ListenerDispatch(callbacks, 14, this));
      }
    }
  }

  public abstract void onActive();

  public abstract void onInactive();

  public abstract Object createSource();
}
