/*
 * Each update only checks whether the FirebaseCrashlytics tag is loggable at DEBUG.
 */
package unnamed;

import android.util.Log;

public final class CrashlyticsLogger implements UpdateListener {
    @Override
    public final void onUpdate(UpdateEvent event) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
}
