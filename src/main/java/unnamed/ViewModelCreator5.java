/*
 * Supplies one of two objects, chosen by the kind fixed at construction: the fragment's sort
 * arguments, or the PlaylistViewModel held in the host's ViewModelStore. For the view model it
 * first runs checks against cached byte blocks. It then chooses a factory, either a
 * SwitchingProvider built with code 23 or the host itself, and gets or creates the model under the
 * ViewModelProvider default key. The checks read and write static fields of RuntimeInfo, so this
 * state is shared with other code and may change on every call.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator5 implements ObjectProvider {
    public final int kind;
    public final SortingSettingsFragment source;

    public ViewModelCreator5(SortingSettingsFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        // Kind 0 returns the fragment's arguments; every other kind resolves the shared
        // PlaylistViewModel from the host's store.
        switch (this.kind) {
            case 0:
                // The converted fragment arguments are cast to SortArguments, so a different type
                // throws ClassCastException.
                return (SortArguments) AndroidScopes.convert(this.source);
            default:
                ActivityHost activityHost = this.source;
                F processType = F.INSTANCE;
                // Tamper checks: on a mismatch the loop below never ends.
                byte[] blockG = DisplayUtils.cachedBlockG;
                if (blockG != null && (((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184])) != 50
                        || processType.bG9sC(184) != blockG[187] + 32)) {
                    int i;
                    // i is an int and the bound is a whole number plus 0.1, so the test i != bound
                    // stays true even as i wraps around.
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1d; i++) {
                    }
                    Byte result = ByteLookup.lookup(9200 * i, blockG);
                    int value;
                    if (result != null) {
                        value = result.byteValue();
                    } else {
                        value = RuntimeInfo.level;
                        RuntimeInfo.level = value + 1;
                    }
                    RuntimeInfo.level = value;
                    boolean transitionFlag = ViewUtilsKt.transitionFlag;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] bufferE = NativeBridge.cachedBufferE;
                if (bufferE != null && bufferE[364] != 123) {
                    int i;
                    for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1d; i++) {
                    }
                    Byte result = ByteLookup.lookup(44772 * i, bufferE);
                    int value;
                    if (result != null) {
                        value = result.byteValue();
                    } else {
                        value = RuntimeInfo.counter;
                        RuntimeInfo.counter = value + 1;
                    }
                    RuntimeInfo.counter = value;
                    boolean transitionFlag = ViewUtilsKt.transitionFlag;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built on every call, but only passed to a provider when useSwitchingFactory is
                // true.
                SwitchingProvider modelFactory = new SwitchingProvider(23, activityHost);
                byte[] blockG2 = DisplayUtils.cachedBlockG;
                boolean useSwitchingFactory;
                if (blockG2 != null && (((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56])) != 48
                        || processType.tP3zW(56) != blockG2[62] + 50)) {
                    int i;
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1d; i++) {
                    }
                    Byte result = ByteLookup.lookup(2688 * i, blockG2);
                    int value;
                    if (result != null) {
                        value = result.byteValue();
                    } else {
                        value = RuntimeInfo.level;
                        RuntimeInfo.level = value + 1;
                    }
                    RuntimeInfo.level = value;
                    // When the check fails, the factory choice comes from
                    // ViewUtilsKt.touchEnabled. When it passes, the choice comes from
                    // RuntimeInfo.isEnabledFlag().
                    useSwitchingFactory = ViewUtilsKt.touchEnabled;
                } else {
                    useSwitchingFactory = RuntimeInfo.isEnabledFlag();
                }
                if (useSwitchingFactory) {
                    ViewModelStore viewModelStore = activityHost.getViewModelStore();
                    CreationExtras defaultCreationExtras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, modelFactory, defaultCreationExtras);
                    // The key is the default-key prefix plus the canonical class name, the same
                    // key in both branches. So whichever factory is chosen, a model already stored
                    // under that key is returned instead of a new one being created.
                    ModelClass keyOf = ClassKeyFactory.keyOf(PlaylistViewModel.class);
                    String canonicalName = keyOf.getCanonicalName();
                    // getCanonicalName is null for local and anonymous classes. In that case this
                    // logs an error and returns null rather than throwing.
                    if (canonicalName != null) {
                        return (PlaylistViewModel) viewModelProviderImpl.getOrCreate(keyOf, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    }
                    Logger2.error("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // The host must implement ExtendedStoreOwner, because it serves as the factory
                // here. Otherwise the cast throws ClassCastException.
                ExtendedStoreOwner factoryOwner = (ExtendedStoreOwner) activityHost;
                ViewModelStore viewModelStore2 = activityHost.getViewModelStore();
                CreationExtras defaultCreationExtras2 = GeneralUtils.unwrapOrEmpty(activityHost);
                ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(viewModelStore2, factoryOwner, defaultCreationExtras2);
                ModelClass keyOf2 = ClassKeyFactory.keyOf(PlaylistViewModel.class);
                String canonicalName2 = keyOf2.getCanonicalName();
                if (canonicalName2 != null) {
                    return (PlaylistViewModel) viewModelProviderImpl2.getOrCreate(keyOf2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
                }
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
        }
    }
}
