package unnamed;

import androidx.core.app.ActivityOptionsCompat;

import android.content.Intent;

public abstract class IntentHandler {
    public abstract void onIntent(Object obj, ActivityOptionsCompat options);

    /**
     * Passes no ActivityOptionsCompat, so implementations must accept null there.
     */
    public final void dispatchIntent(Intent intent) {
        onIntent(intent, null);
    }
}
