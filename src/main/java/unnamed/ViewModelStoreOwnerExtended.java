package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * A screen that is its own view-model factory.
 */
public interface ViewModelStoreOwnerExtended extends ViewModelProvider.Factory {
}
