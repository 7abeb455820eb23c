package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model that LazyInitializer index 25 keeps in a SettingsRootFragment's store; its
 * callers read no member of it, so it only holds the store's slot for that screen.
 */
public final class TvgUpdateObserverPlaceholder extends ViewModel {
}
