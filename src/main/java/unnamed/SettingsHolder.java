package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model of SettingsFragment3 (ViewModelSupplier8, made by SwitchingProvider 26 from the
 * screen's arguments): the screen's bodies are native, so no file shows more of it than the id it
 * is made for.
 */
public final class SettingsHolder extends ViewModel {
    public final long id;

    public SettingsHolder(long id) {
        this.id = id;
    }
}
