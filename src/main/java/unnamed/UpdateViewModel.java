package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model of UpdateFragment (SwitchingProvider 24): no file shows more of it than the id it is
 * made for.
 */
public final class UpdateViewModel extends ViewModel {
    public final long id;

    public UpdateViewModel(long id) {
        this.id = id;
    }
}
