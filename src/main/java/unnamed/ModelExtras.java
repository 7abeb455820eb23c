package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The creation extras of an owner, as handed to a view-model factory.
 */
public final class ModelExtras extends CreationExtras {
    public final CreationExtras source;

    public ModelExtras(CreationExtras source) {
        this.source = source;
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return source.get(key);
    }
}
