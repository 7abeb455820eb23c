/*
 * Supplies one object chosen by caseIndex. Case 0 returns a binding read from the owner's host
 * row. Any other index returns a ChannelGroupRepository from the owner's ViewModelStore. Before
 * creating it, that path runs three checks of cached byte arrays against key bytes and native
 * values. The first two checks can only change the static RuntimeInfo fields. The third picks the
 * factory used for the ViewModel.
 */
package unnamed;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier11 implements ObjectProvider {
    /**
     * Selects the branch in getData.
     */
    public final int caseIndex;
    public final ChannelSettingsFragment2 owner;

    public ViewModelSupplier11(ChannelSettingsFragment2 channelSettingsFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = channelSettingsFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        Object result = null;
        switch (this.caseIndex) {
            case 0:
                ActivityHost activityHost2 = this.owner.host;
                if (activityHost2 != null) {
                    // result stays null when the owner has no host.
                    result = activityHost2.row;
                }
                VerticalGridFragment verticalGridFragment = (VerticalGridFragment) result;
                return (ParcelableRefTime) verticalGridFragment.lazyBinding.getValue();
            default:
                ActivityHost activityHost3 = this.owner;
                F nativeBridge = F.INSTANCE;
                byte[] blockG = DisplayUtils.cachedBlockG;
                // Compares the cached bytes with the key bytes and the native values
                if (blockG != null && (((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184])) != 50 || nativeBridge.bG9sC(184) != blockG[187] + 32)) {
                    // On a mismatch, RuntimeInfo.level takes the byte ByteLookup finds in blockG.
                    // When none is found, the increment is overwritten by the assignment that
                    // follows, so level keeps its earlier value. Otherwise only
                    // RuntimeInfo.isEnabledFlag is called, and its result is dropped.
                    int seed;
                    for (seed = RuntimeInfo.level; seed != RuntimeInfo.level + 0.1d; seed++) {
                    }
                    Byte findByte = ByteLookup.findByte(9200 * seed, blockG);
                    int integer2;
                    if (findByte != null) {
                        integer2 = findByte.byteValue();
                    } else {
                        integer2 = RuntimeInfo.level;
                        RuntimeInfo.level = integer2 + 1;
                    }
                    RuntimeInfo.level = integer2;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] cachedBuffer = NativeBridge.cachedBufferE;
                // Same pattern for NativeBridge.cachedBufferE and RuntimeInfo.counter, run when a
                // single byte of that buffer differs from a fixed value.
                if (cachedBuffer != null && cachedBuffer[364] != 123) {
                    int seed;
                    for (seed = RuntimeInfo.counter; seed != RuntimeInfo.counter + 0.1d; seed++) {
                    }
                    Byte findByte2 = ByteLookup.findByte(44772 * seed, cachedBuffer);
                    int intValue;
                    if (findByte2 != null) {
                        intValue = findByte2.byteValue();
                    } else {
                        intValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = intValue + 1;
                    }
                    RuntimeInfo.counter = intValue;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built before the factory choice, but used only on the enabled path.
                SwitchingProvider switchingProvider = new SwitchingProvider(2, activityHost3);
                byte[] blockG2 = DisplayUtils.cachedBlockG;
                boolean enabled;
                // This check feeds the factory choice. On a mismatch, enabled comes from
                // ViewUtilsKt.touchEnabled; otherwise it comes from RuntimeInfo.isEnabledFlag.
                if (blockG2 != null && (((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56])) != 48 || nativeBridge.tP3zW(56) != blockG2[62] + 50)) {
                    int seed;
                    for (seed = RuntimeInfo.level; seed != RuntimeInfo.level + 0.1d; seed++) {
                    }
                    Byte findByte3 = ByteLookup.findByte(2688 * seed, blockG2);
                    int intValue2;
                    if (findByte3 != null) {
                        intValue2 = findByte3.byteValue();
                    } else {
                        intValue2 = RuntimeInfo.level;
                        RuntimeInfo.level = intValue2 + 1;
                    }
                    RuntimeInfo.level = intValue2;
                    enabled = ViewUtilsKt.touchEnabled;
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }
                if (enabled) {
                    // The SwitchingProvider is the factory here, and the extras come from
                    // GeneralUtils.unwrapOrEmpty on the owner.
                    ViewModelProvider viewModelProvider = new ViewModelProvider(activityHost3.getViewModelStore(), switchingProvider, GeneralUtils.unwrapOrEmpty(activityHost3));
                    ClassKey classKey = ClassKeyFactory.forClass(ChannelGroupRepository.class);
                    String qualifiedName = classKey.getQualifiedName();
                    // Local and anonymous classes have no qualified name, so no key can be built.
                    // fail is called, and result, still null on this branch, is returned.
                    if (qualifiedName == null) {
                        ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    // The key is the androidx default-key prefix plus the qualified class name, so
                    // both branches address the same slot in the owner's store.
                    result = (ChannelGroupRepository) viewModelProvider.getOrCreate(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // Otherwise the owner itself, cast to ExtendedStoreOwner, serves as the
                    // factory.
                    ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) activityHost3;
                    ViewModelProvider viewModelProvider = new ViewModelProvider(activityHost3.getViewModelStore(), storeOwner, GeneralUtils.unwrapOrEmpty(activityHost3));
                    ClassKey classKey = ClassKeyFactory.forClass(ChannelGroupRepository.class);
                    String qualifiedName = classKey.getQualifiedName();
                    if (qualifiedName == null) {
                        ErrorHelper.fail("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    result = (ChannelGroupRepository) viewModelProvider.getOrCreate(classKey, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                return result;
        }
    }
}
