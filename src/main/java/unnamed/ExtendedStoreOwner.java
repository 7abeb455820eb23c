/*
 * Routes each way a provider asks for a model, by Java class or by ModelClass, into the one
 * createWithExtras that the implementer writes.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * A view-model factory that builds its models from the creation extras.
 */
public interface ExtendedStoreOwner extends ViewModelProvider.Factory {

    ViewModel createWithExtras(Class modelClass, CreationExtras creationExtras);

    default ViewModel get(ModelClass kClass, CreationExtras creationExtras) {
        return createWithExtras(kClass.getJavaClass(), creationExtras);
    }

    @Override
    default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras creationExtras) {
        // The cast is unchecked, so createWithExtras must return an instance of modelClass.
        return (T) createWithExtras(modelClass, creationExtras);
    }
}
