package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/**
 * Mutable holder of layout values; fields are public and never validated.
 */
public final class TimeoutRequest extends ViewModel {

    public final LiveData request;

    public TimeoutRequest(long timeoutMs) {
        // Reading the field forces RequestFactory to be initialized.
        int mode = RequestFactory.mode;
        this.request = AndroidScopes.launch(RequestFactory.create(true, timeoutMs), this, 5000L);
    }
}
