package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model of ExportFragment (SwitchingProvider 25): no file shows more of it than the id it is
 * made for.
 */
public final class ExportViewModel extends ViewModel {
    public final long id;

    public ExportViewModel(long id) {
        this.id = id;
    }
}
