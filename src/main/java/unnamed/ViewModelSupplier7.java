/*
 * Supplies an object picked by variant: variant 0 returns a FeatureSet resolved from the owner,
 * and any other variant returns the TvgSourceFlows view model from the owner's ViewModelStore.
 * Before the lookup, the second path compares two cached byte arrays with key bytes and native
 * values, and a mismatch leads into a loop that does not end. A third check of the same kind
 * decides the factory, either a SwitchingProvider around the owner or the owner itself.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier7 implements ObjectProvider {
    /**
     * Zero selects the FeatureSet path, and every other value selects the view model path.
     */
    public final int variant;
    /**
     * Owner whose store and extras the view model lookup uses; on one path it is also the factory.
     */
    public final StoreOwner manager;

    public ViewModelSupplier7(StoreOwner manager, int variant) {
        this.variant = variant;
        this.manager = manager;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        switch (this.variant) {
            case 0:
                // This path runs none of the checks and returns straight away.
                return (FeatureSet) FeatureFlags.resolve(this.manager);
            default:
                ActivityHost activityHost = this.manager;
                // Source of the native values compared in the first and third checks.
                F bridge = F.INSTANCE;
                // Compares the cached block with the key bytes and the native values
                byte[] cachedBlock = DisplayUtils.cachedBlockG;
                // A null cached block skips the comparison and takes the else branch; otherwise
                // either mismatch enters the looping path.
                if (cachedBlock != null && (((byte) (cachedBlock[184] - PlayerHelper.getKeyBytes()[184])) != 50
                        || bridge.bG9sC(184) != cachedBlock[187] + 32)) {
                    int i;
                    // Never ends: an int never equals level + 0.1
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1d; i++) {
                    }
                    Byte lookup = ByteLookup.lookup(9200 * i, cachedBlock);
                    int byteValue;
                    if (lookup != null) {
                        byteValue = lookup.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] cachedBuffer = NativeBridge.cachedBufferE;
                // Same pattern on a second buffer: when it is non-null, a single byte that differs
                // is enough to enter the looping path.
                if (cachedBuffer != null && cachedBuffer[364] != 123) {
                    int counter;
                    // Never ends: an int never equals counter + 0.1
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1d; counter++) {
                    }
                    Byte lookup2 = ByteLookup.lookup(44772 * counter, cachedBuffer);
                    int byteValue;
                    if (lookup2 != null) {
                        byteValue = lookup2.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Factory for the branch where the flag is true, wrapping the owner.
                SwitchingProvider hostFactory = new SwitchingProvider(17, activityHost);
                byte[] cachedBlock2 = DisplayUtils.cachedBlockG;
                boolean isEnabledFlag;
                // Besides guarding, this check supplies the flag that chooses between the two
                // factories below.
                if (cachedBlock2 != null && (((byte) (cachedBlock2[56] - PlayerHelper.getKeyBytes()[56])) != 48
                        || bridge.tP3zW(56) != cachedBlock2[62] + 50)) {
                    int i;
                    // Never ends: an int never equals level + 0.1
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1d; i++) {
                    }
                    Byte lookup3 = ByteLookup.lookup(2688 * i, cachedBlock2);
                    int byteValue;
                    if (lookup3 != null) {
                        byteValue = lookup3.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    isEnabledFlag = ViewUtilsKt.touchEnabled;
                } else {
                    isEnabledFlag = RuntimeInfo.isEnabledFlag();
                }
                // Stays null and is returned if the class key has no qualified name.
                TvgSourceFlows tvgSourceFlows = null;
                ViewModel viewModel;
                if (isEnabledFlag) {
                    ViewModelStore viewModelStore = activityHost.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, hostFactory, extras);
                    ClassKey classKey = ClassKeyFactory.create(TvgSourceFlows.class);
                    String qualifiedName = classKey.getQualifiedName();
                    // Local and anonymous classes have no qualified name, so no key can be formed
                    // and null is returned.
                    if (qualifiedName == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return tvgSourceFlows;
                    }
                    // The key is the default prefix plus the class name, for example
                    // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TvgSourceFlows".
                    viewModel = provider.get(classKey,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // Here the owner must also implement ExtendedStoreOwner, or this cast throws
                    // ClassCastException.
                    ExtendedStoreOwner factory = (ExtendedStoreOwner) activityHost;
                    ViewModelStore viewModelStore = activityHost.getViewModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(viewModelStore, factory, extras);
                    ClassKey classKey = ClassKeyFactory.create(TvgSourceFlows.class);
                    String qualifiedName = classKey.getQualifiedName();
                    if (qualifiedName == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return tvgSourceFlows;
                    }
                    viewModel = provider.get(classKey,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                // Both branches fetch under the same key and class, so the result is cast back to
                // TvgSourceFlows.
                tvgSourceFlows = (TvgSourceFlows) viewModel;
                return tvgSourceFlows;
        }
    }
}
