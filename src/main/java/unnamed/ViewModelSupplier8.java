/*
 * Supplies one of two objects for a SettingsFragment3, chosen by classId: 0 yields the owner
 * resolved through OwnerLookup, and any other id yields the SettingsHolder view model from the
 * fragment's ViewModelStore. Before fetching the model, getData runs three byte comparisons
 * against cached buffers and CheckState. Only the third one's result, passed, is used, choosing
 * whether a SwitchingProvider or the fragment itself acts as the model factory. Both paths key the
 * model by its canonical name in the format of androidx's default ViewModelProvider key.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.CheckState;
import ar.zalvilin.core.domain.F;

public final class ViewModelSupplier8 implements ObjectProvider {
    /**
     * 0 selects the owner lookup; any other value selects the view model.
     */
    public final int classId;
    public final SettingsFragment3 owner;

    public ViewModelSupplier8(SettingsFragment3 owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (classId) {
            case 0:
                // A lookup result of another type throws ClassCastException at this cast.
                return (ResolvedOwner) OwnerLookup.resolve(owner);
            default: {
                // The fragment is the store owner on both paths below, so the model is taken from
                // its ViewModelStore.
                ViewModelStoreOwner storeOwner = owner;
                F checker = F.INSTANCE;
                // integrity checks
                byte[] primary = DisplayUtils.cachedBlockG;
                // Neither branch of this first check produces a value that getData uses later.
                if (primary != null && ((byte) (primary[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || checker.bG9sC(184) != primary[187] + 32)) {
                    int i;
                    for (i = CheckState.firstCounter; i != CheckState.firstCounter + 0.1; i++) {}
                    Byte b = ByteLookup.find(9200 * i, primary);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = CheckState.firstCounter;
                        CheckState.firstCounter = byteValue + 1;
                    }
                    CheckState.firstCounter = byteValue;
                    boolean enabled = ViewUtilsKt.transitionsReady;
                } else {
                    CheckState.verify();
                }
                byte[] secondary = NativeBridge.cachedBufferE;
                // As with the first check, nothing this second check computes is used later in
                // getData.
                if (secondary != null && secondary[364] != 123) {
                    int counter;
                    for (counter = CheckState.secondCounter; counter != CheckState.secondCounter + 0.1; counter++) {}
                    Byte b = ByteLookup.find(44772 * counter, secondary);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = CheckState.secondCounter;
                        CheckState.secondCounter = byteValue + 1;
                    }
                    CheckState.secondCounter = byteValue;
                    boolean enabled = ViewUtilsKt.transitionsReady;
                } else {
                    CheckState.refresh();
                }
                // Created before the third check runs but used only when that check sets passed.
                SwitchingProvider factory = new SwitchingProvider(26, storeOwner);
                byte[] primaryAgain = DisplayUtils.cachedBlockG;
                boolean passed;
                // Third check: its result, passed, decides which factory builds the provider
                // below.
                if (primaryAgain != null && ((byte) (primaryAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || checker.tP3zW(56) != primaryAgain[62] + 50)) {
                    int i;
                    for (i = CheckState.firstCounter; i != CheckState.firstCounter + 0.1; i++) {}
                    Byte b = ByteLookup.find(2688 * i, primaryAgain);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = CheckState.firstCounter;
                        CheckState.firstCounter = byteValue + 1;
                    }
                    CheckState.firstCounter = byteValue;
                    passed = ViewUtilsKt.touchEnabled;
                } else {
                    // When the condition is false, passed is the value CheckState.verify returns.
                    passed = CheckState.verify();
                }
                // Stays null only on the early returns for a class with no canonical name.
                SettingsHolder settingsHolder = null;
                ViewModel viewModel;
                if (passed) {
                    ViewModelStore store = storeOwner.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(storeOwner);
                    ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(store, factory, extras);
                    ModelClass modelClass = ClassKeyFactory.of(SettingsHolder.class);
                    String canonicalName = modelClass.getCanonicalName();
                    // A local or anonymous class has no canonical name, so no key can be built;
                    // the error goes to Logger2.error and null is returned if that call returns.
                    if (canonicalName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return settingsHolder;
                    }
                    // Key is the default-key prefix followed by SettingsHolder's canonical name.
                    viewModel = viewModelProvider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                } else {
                    // On this path the fragment must itself implement ModelFactory, or this cast
                    // throws ClassCastException.
                    ModelFactory ownerFactory = (ModelFactory) storeOwner;
                    ViewModelStore store = storeOwner.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(storeOwner);
                    ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(store, ownerFactory, extras);
                    ModelClass modelClass = ClassKeyFactory.of(SettingsHolder.class);
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return settingsHolder;
                    }
                    viewModel = viewModelProvider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                }
                // The cast relies on the provider returning a SettingsHolder for that class key.
                settingsHolder = (SettingsHolder) viewModel;
                return settingsHolder;
            }
        }
    }
}
