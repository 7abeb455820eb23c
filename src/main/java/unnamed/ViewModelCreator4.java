/*
 * Supplies an object for a GroupsPreferenceFragment, picked by an integer kind: kind 0 delegates
 * to FeatureFlags.createFor, and any other kind returns a CategoryQuery view model held in the
 * fragment's ViewModelStore. Before building the view model, getData runs three checks that
 * compare cached byte arrays with reference values, and the outcome of the third decides which
 * factory is handed to the provider. Both factory paths build the same key from the class's
 * qualified name, and a null name makes getData log and return null.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator4 implements ObjectProvider {

    /**
     * 0 selects the feature flags, and every other value, negatives included, selects the view
     * model path.
     */
    public final int kind;
    public final GroupsPreferenceFragment owner;

    public ViewModelCreator4(GroupsPreferenceFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        return switch (kind) {
            case 0 -> FeatureFlags.createFor(owner);
            default -> {
                var fragment = owner;
                // The same bridge instance serves the first and third checks.
                F bridge = F.INSTANCE;
                // Integrity check against the reference table; on mismatch the counter loop never ends
                byte[] checkBytes = DisplayUtils.cachedBlockG;
                // The failure branch runs only when the array is present and either comparison
                // fails, so a null array skips the check. The byte cast wraps the difference into
                // -128..127 before it is compared with 50.
                if (checkBytes != null && ((byte) (checkBytes[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != checkBytes[187] + 32)) {
                    int i;
                    for (i = RuntimeInfo.checkCounter; i != RuntimeInfo.checkCounter + 0.1; i++) {}
                    Byte found = ByteLookup.find(9200 * i, checkBytes);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.checkCounter;
                        RuntimeInfo.checkCounter = value + 1;
                    }
                    RuntimeInfo.checkCounter = value;
                    boolean state = ViewUtilsKt.transitionsReady;
                } else {
                    // The returned flag is discarded here; only the third check uses its value.
                    RuntimeInfo.isEnabledFlag();
                }
                // Unlike the other two checks, this one tests a single byte of a different array
                // and works on guardCounter, so it never touches checkCounter.
                byte[] guardBytes = NativeBridge.cachedBufferE;
                if (guardBytes != null && guardBytes[364] != 123) {
                    int count;
                    for (count = RuntimeInfo.guardCounter; count != RuntimeInfo.guardCounter + 0.1; count++) {}
                    Byte found = ByteLookup.find(44772 * count, guardBytes);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.guardCounter;
                        RuntimeInfo.guardCounter = value + 1;
                    }
                    RuntimeInfo.guardCounter = value;
                    boolean state = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // This factory is created on every call but is used only when the third check
                // yields true.
                var provider = new SwitchingProvider(12, fragment);
                byte[] checkBytes2 = DisplayUtils.cachedBlockG;
                boolean enabled;
                // Besides guarding, this check sets enabled: the passing path takes the value of
                // isEnabledFlag and the failing path takes touchEnabled.
                if (checkBytes2 != null && ((byte) (checkBytes2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != checkBytes2[62] + 50)) {
                    int i;
                    for (i = RuntimeInfo.checkCounter; i != RuntimeInfo.checkCounter + 0.1; i++) {}
                    Byte found = ByteLookup.find(2688 * i, checkBytes2);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = RuntimeInfo.checkCounter;
                        RuntimeInfo.checkCounter = value + 1;
                    }
                    RuntimeInfo.checkCounter = value;
                    enabled = ViewUtilsKt.touchEnabled;
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }
                CategoryQuery viewModel;
                if (enabled) {
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = GeneralUtils.defaultCreationExtras(fragment);
                    ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(store, provider, extras);
                    ModelClass modelClass = ClassKeyFactory.forClass(CategoryQuery.class);
                    String s = modelClass.qualifiedName();
                    // A null name ends getData with null, so callers must handle a null result for
                    // any nonzero kind.
                    if (s == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        yield null;
                    }
                    // If qualifiedName returns "unnamed.CategoryQuery", the key is
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.CategoryQuery".
                    viewModel = (CategoryQuery) viewModelProvider.get(modelClass,"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
                } else {
                    // Here the fragment itself serves as the factory, so the cast to
                    // ExtendedStoreOwner throws ClassCastException if the fragment does not
                    // implement that type.
                    ViewModelStoreOwner provider2 = fragment;
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras extras = GeneralUtils.defaultCreationExtras(fragment);
                    ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(store, (ExtendedStoreOwner) provider2, extras);
                    ModelClass modelClass = ClassKeyFactory.forClass(CategoryQuery.class);
                    String s = modelClass.qualifiedName();
                    if (s == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        yield null;
                    }
                    // This builds the same key as the other branch, so both factories look up the
                    // same entry in the store.
                    viewModel = (CategoryQuery) viewModelProvider.get(modelClass,"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
                }
                yield viewModel;
            }
        };
    }
}
