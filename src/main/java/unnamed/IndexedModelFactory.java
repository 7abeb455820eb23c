package unnamed;

import androidx.lifecycle.ViewModelProvider;

/**
 * The view-model factory of one settings screen, numbered by the screen it serves (FactoryDispatcher
 * hands it the screen's number). Every model it is asked for has a constructor without arguments,
 * so it makes the requested class as the library's NewInstanceFactory does.
 */
public final class IndexedModelFactory extends ViewModelProvider.NewInstanceFactory {
    /** The number of the screen this factory serves. */
    public final int index;

    public IndexedModelFactory(int index) {
        this.index = index;
    }
}
