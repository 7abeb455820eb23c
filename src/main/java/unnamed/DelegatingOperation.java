package unnamed;

import androidx.core.app.ActivityOptionsCompat;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends IntentHandler {
    public final AtomicReference delegateRef;

    public DelegatingOperation(AtomicReference atomicReference) {
        this.delegateRef = atomicReference;
    }

    @Override // unnamed.IntentHandler
    public final void onIntent(Object key, ActivityOptionsCompat operation) {
        // The delegate is read at call time; until it is set, intents are not forwarded and an
        // error is logged instead.
        IntentHandler intentHandler = (IntentHandler) this.delegateRef.get();
        if (intentHandler != null) {
            intentHandler.onIntent(key, operation);
        } else {
            Logger2.error("Operation cannot be started before fragment is in created state");
        }
    }
}
