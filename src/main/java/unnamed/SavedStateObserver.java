/*
 * Reacts to lifecycle events for one keyed registration. The kind value chooses between two
 * behaviours. Kind 0 serves a SavedStateHolder: on start it subscribes and replays any stored
 * value or activity result, on stop it unsubscribes, and on destroy it discards the key. Any other
 * kind serves an ActivityRef: on start it delivers a pending Bundle once, and on destroy it
 * removes itself and the key.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object owner;
    public final String key;
    public final Object callback;
    public final Object target;

    public SavedStateObserver(
            Object target,
            String key,
            Object callback,
            Object owner,
            int kind
    ) {
        // The constructor's target argument is stored in owner, and its owner argument in target;
        // onStateChanged depends on this mapping.
        this.kind = kind;
        this.owner = target;
        this.key = key;
        this.callback = callback;
        this.target = owner;
    }

    @Override
    public final void onStateChanged(
            ValueSupplier3 source,
            Lifecycle.Event event
    ) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object callback = this.callback;
        final String key = this.key;
        final Object owner = this.owner;

        switch (kind) {
            case 0: {
                final Machine machine = (Machine) target;
                final ValueConsumer consumer = (ValueConsumer) callback;
                final SavedStateHolder holder = (SavedStateHolder) owner;

                if (Lifecycle.Event.ON_START.equals(event)) {
                    // Registering before the replay means later results for this key also go to
                    // the consumer while started.
                    holder.subscribers.put(key, new ValuePair2(consumer, machine));
                    Object value;
                    // containsKey is checked rather than a null result, so a stored null value is
                    // still delivered once and then removed.
                    if (holder.restored.containsKey(key)) {
                        value = holder.restored.get(key);
                        holder.restored.remove(key);
                        consumer.accept(value);
                    }

                    // A saved ActivityResult is converted by the machine and delivered once; it is
                    // removed first so it is not replayed on the next start.
                    ActivityResult activityResult = (ActivityResult) holder.savedState.getParcelable(key);
                    if (activityResult != null) {
                        holder.savedState.remove(key);
                        int resultCode = activityResult.resultCode;
                        consumer.accept(machine.restoreValue(activityResult.data, resultCode));
                    }
                } else if (Lifecycle.Event.ON_STOP.equals(event)) {
                    holder.subscribers.remove(key);
                } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
                    holder.discard(key);
                }
                return;
            }
            default: {
                final ActivityRef activityRef = (ActivityRef) owner;
                final Map pending = activityRef.pending;
                Bundle bundle;
                // Both checks are separate ifs, but an event can match only one of them.
                if (event == Lifecycle.Event.ON_START) {
                    bundle = (Bundle) pending.get(key);
                    if (bundle != null) {
                        ((ResultListener) callback).deliver(key, bundle);
                        pending.remove(key);
                        ActivityRef.markStage(2);
                    }
                }

                if (event == Lifecycle.Event.ON_DESTROY) {
                    ((LifecycleObject) target).removeObserver(this);
                    activityRef.observers.remove(key);
                }
                return;
            }
        }
    }
}
