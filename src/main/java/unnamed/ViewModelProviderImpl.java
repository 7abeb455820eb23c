package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Gets a view model from a store by key, creating it with the factory when the store has none.
 * Callers name the lookup in several ways.
 */
public class ViewModelProviderImpl {
    public final ViewModelProvider provider;

    public ViewModelProviderImpl(ViewModelStore store, ViewModelProvider.Factory factory, CreationExtras extras) {
        this.provider = new ViewModelProvider(store, factory, extras);
    }

    public final <T> T get(ClassKey modelClass, String key) {
        return (T) provider.get(key, modelClass.getJavaClass());
    }

    public final <T> T getOrCreate(ClassKey modelClass, String key) {
        return get(modelClass, key);
    }

    public final <T> T getViewModel(ClassKey modelClass, String key) {
        return get(modelClass, key);
    }

    public final <T> T getModel(ClassKey modelClass, String key) {
        return get(modelClass, key);
    }
}
