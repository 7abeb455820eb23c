/*
 * Hooks an activity owner into application-wide lifecycle tracking. The constructor attaches the
 * owner and then reads the activity's application context. When that context is an Application, it
 * registers the given callbacks on it and launches a BackupRestoreCoroutine over the given
 * coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import android.app.Application;
import android.content.Context;

public final class LifecycleInitializer {
    public final OwnerHost owner;
    public final ProgressFraction dispatcher;

    public LifecycleInitializer(OwnerHost owner,
                                ProgressFraction mainDispatcher,
                                CoroutineContext transformable,
                                ActivityCallbacks callbacks) {
        this.owner = owner;
        this.dispatcher = mainDispatcher;

        // attach() runs before owner.activity is read for its application context.
        owner.attach();
        Context appContext = owner.activity.getApplicationContext();

        if (appContext instanceof Application) {
            ((Application) appContext)
                    .registerActivityLifecycleCallbacks(callbacks);

            // The coroutine receives this instance and the same callbacks that were just
            // registered.
            CoroutineLauncher.launch(IntRanges.rangesOf(transformable), null, 0,
                    new BackupRestoreCoroutine(this, callbacks, null, 22), 3);
        } else {
            appContext.getClass().toString();
        }
    }
}
