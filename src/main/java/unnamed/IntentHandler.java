package unnamed;

import android.content.Intent;

public abstract class IntentHandler {
    public abstract void onIntent(Object obj, ChannelSortingSummary channelSortingSummary);

    /**
     * Passes no ChannelSortingSummary, so implementations must accept null there.
     */
    public final void dispatchIntent(Intent intent) {
        onIntent(intent, null);
    }
}
