package unnamed;

import android.content.Context;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.LinkedHashSet;
import java.util.List;

/**
 * Holds a value shared with a set of listeners. When a different value is set, a snapshot of
 * the listeners is handed to the executor of the given config.
 */
public abstract class ObservableValueHolder {
  public final TaskExecutor callbackConfig;
  public final LinkedHashSet listeners;
  public final Object lock;
  public final Context appContext;
  public Object value;

  public ObservableValueHolder(Context context, TaskExecutor callbackConfig) {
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
        this.callbackConfig.getMainThreadExecutor().execute(new ListenerDispatch(callbacks, 14, this));
      }
    }
  }

  /**
   * A listener joins (ConstraintTrackBlock, a constraint controller's tracking): the first one
   * reads the current value and starts the tracking (onInactive; ClosureTask 0 stops it through
   * onActive when the last one leaves), and each new listener is told the value at once.
   */
  public final void addListener(ConstraintListener listener) {
    synchronized (this.lock) {
      if (this.listeners.add(listener)) {
        if (this.listeners.size() == 1) {
          this.value = createSource();
          onInactive();
        }
        listener.onConstraintChanged(this.value);
      }
    }
  }

  public abstract void onActive();

  public abstract void onInactive();

  public abstract Object createSource();
}
