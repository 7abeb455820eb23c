/*
 * Forwards each onIntent call to whichever IntentHandler the shared AtomicReference holds at that
 * moment, and logs an error if it holds none. register builds an instance whose reference already
 * holds a handler that passes input and options to the fragment's ActivityResultLauncher.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingOperation extends IntentHandler {
    /**
     * Read on every onIntent call, so setting or clearing the reference changes where later calls
     * go; while it is empty, calls do nothing but log.
     */
    public final AtomicReference delegateRef;

    public DelegatingOperation(AtomicReference atomicReference) {
        this.delegateRef = atomicReference;
    }

    @Override // unnamed.IntentHandler
    public final void onIntent(Object key, ActivityOptionsCompat operation) {
        IntentHandler intentHandler = (IntentHandler) this.delegateRef.get();
        if (intentHandler != null) {
            intentHandler.onIntent(key, operation);
        } else {
            Logger2.error("Operation cannot be started before fragment is in created state");
        }
    }

    /**
     * Registers contract and callback with the fragment (the library's registerForActivityResult,
     * before the fragment is created) and gives the launcher back as an operation; launching it
     * starts the contract's activity.
     */
    public static DelegatingOperation register(Fragment fragment, ActivityResultContract contract,
            ActivityResultCallback callback) {
        ActivityResultLauncher launcher = fragment.registerForActivityResult(contract, callback);
        // The reference is filled at construction, so the error branch is hit only if it is
        // cleared afterwards.
        return new DelegatingOperation(new AtomicReference(new IntentHandler() {
            @Override
            public void onIntent(Object input, ActivityOptionsCompat options) {
                launcher.launch(input, options);
            }
        }));
    }
}
