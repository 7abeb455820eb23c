package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * A view-model factory, as the screens that act as their own factory are seen.
 */
public interface ModelFactory extends ViewModelProvider.Factory {
}
