/*
 * Resolves a view model for a ChannelSettingsFragment each time getData is called. Case 0 reads
 * the view model held by the fragment reached through the owner's fragment field. Other cases
 * first compare bytes of DisplayUtils and NativeBridge arrays with values from the F bridge and
 * PlayerHelper, updating RuntimeInfo fields on a mismatch. They then request ChannelSettingsModel
 * from the owner's store under a key built from its canonical name. The last comparison decides
 * whether a SlotTable or the owner serves as the factory.
 */
package unnamed;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

// Supplies view models for a ChannelSettingsFragment; the case index selects which one.
public final class ViewModelCreator implements ObjectProvider {
    /**
     * Index 0 returns the parent fragment's view model. Any other value builds a ChannelSettingsModel.
     */
    public final int caseIndex;
    /**
     * Supplies the fragment chain for case 0 and the store for every other case.
     */
    public final ChannelSettingsFragment owner;

    public ViewModelCreator(ChannelSettingsFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = fragment;
    }

    @Override
    public final Object getData() {
        switch (this.caseIndex) {
            case 0:
                // If the host fragment is null the cast yields null and reading viewModel throws
                // NullPointerException.
                ActivityHost fragment = this.owner.fragment;
                return (ViewModelRef) ((BackHandlingFragment) (fragment != null ? fragment.fragment : null)).viewModel.getValue();
            default:
                boolean touchEnabled;
                boolean bufferReady;
                int value;
                boolean transitionsReady;
                ActivityHost host = this.owner;
                F bridge = F.INSTANCE;
                // Consistency checks against values from the native bridge; a failed check never leaves its loop
                if(DisplayUtils.cachedBlockG != null) {
                    // On a match only RuntimeInfo.isEnabledFlag is called and its result is
                    // discarded; a mismatch runs the update path below.
                    if((((byte)(DisplayUtils.cachedBlockG[184] - PlayerHelper.getKeyBytes()[184]))) == 50 && bridge.bG9sC(184) == DisplayUtils.cachedBlockG[187] + 32) {
                        RuntimeInfo.isEnabledFlag();
                    }
                    else {
                        value = RuntimeInfo.level;
                        while(value != RuntimeInfo.level + 0.1) {
                            ++value;
                        }

                        // A found byte becomes the new level; when none is found, level is raised
                        // by one and then set back to the saved value, so it ends unchanged.
                        Byte lookedUp = ByteLookup.lookup(9200 * value, DisplayUtils.cachedBlockG);
                        if(lookedUp != null) {
                            value = lookedUp.byteValue();
                        }
                        else {
                            value = RuntimeInfo.level;
                            RuntimeInfo.level = value + 1;
                        }

                        RuntimeInfo.level = value;
                        transitionsReady = ViewUtilsKt.transitionsReady;
                    }
                }
                else {
                    RuntimeInfo.isEnabledFlag();
                }

                // Same pattern as the block above, applied to NativeBridge.cachedBufferE at index
                // 364 with RuntimeInfo.counter in place of level.
                if(NativeBridge.cachedBufferE != null) {
                    if(NativeBridge.cachedBufferE[364] == 123) {
                        RuntimeInfo.getContextClass();
                    }
                    else {
                        value = RuntimeInfo.counter;
                        while(value != RuntimeInfo.counter + 0.1) {
                            ++value;
                        }

                        Byte lookedUp = ByteLookup.lookup(44772 * value, NativeBridge.cachedBufferE);
                        if(lookedUp != null) {
                            value = lookedUp.byteValue();
                        }
                        else {
                            value = RuntimeInfo.counter;
                            RuntimeInfo.counter = value + 1;
                        }

                        RuntimeInfo.counter = value;
                        bufferReady = ViewUtilsKt.transitionsReady;
                    }
                }
                else {
                    RuntimeInfo.getContextClass();
                }

                // Built on every call but used as the factory only when touchEnabled is true.
                SlotTable factory = new SlotTable(24);
                // This comparison alone sets touchEnabled: a null block or a full match takes
                // RuntimeInfo.isEnabledFlag, a mismatch takes ViewUtilsKt.touchEnabled.
                if(DisplayUtils.cachedBlockG != null && ((((byte)(DisplayUtils.cachedBlockG[56] - PlayerHelper.getKeyBytes()[56]))) != 48 || bridge.tP3zW(56) != DisplayUtils.cachedBlockG[62] + 50)) {
                    value = RuntimeInfo.level;
                    while(value != RuntimeInfo.level + 0.1) {
                        ++value;
                    }

                    Byte lookedUp = ByteLookup.lookup(2688 * value, DisplayUtils.cachedBlockG);
                    if(lookedUp != null) {
                        value = lookedUp.byteValue();
                    }
                    else {
                        value = RuntimeInfo.level;
                        RuntimeInfo.level = value + 1;
                    }

                    RuntimeInfo.level = value;
                    touchEnabled = ViewUtilsKt.touchEnabled;
                }
                else {
                    touchEnabled = RuntimeInfo.isEnabledFlag();
                }

                // Both paths request ChannelSettingsModel from the owner's store and differ only in the
                // factory.
                if(touchEnabled) {
                    // Builds the provider over the owner's store with the SlotTable as factory.
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(host.getStore(), factory, GeneralUtils.unwrapOrEmpty(host));
                    ClassKey key = ClassKeyFactory.keyFor(ChannelSettingsModel.class);
                    String name = key.getCanonicalName();
                    // A null canonical name logs the error below and returns null to the caller
                    // instead of throwing.
                    if(name != null) {
                        // Uses the androidx default-key format, the fixed prefix followed by the
                        // class's canonical name.
                        return (ChannelSettingsModel) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
                    }

                    Logger2.error("Local and anonymous classes can not be ViewModels");
                    return null;
                }

                // The owner must implement ExtendedStoreOwner, which then serves as the factory;
                // otherwise this cast throws ClassCastException.
                ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) host;
                // Same request as the branch above, with the owner as the factory and the same key
                // format.
                ViewModelProviderImpl provider = new ViewModelProviderImpl(host.getStore(), storeOwner, GeneralUtils.unwrapOrEmpty(host));
                ClassKey key = ClassKeyFactory.keyFor(ChannelSettingsModel.class);
                String name = key.getCanonicalName();
                // As above, a null name ends in a logged error and a null result.
                if(name != null) {
                    return (ChannelSettingsModel) provider.get(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
                }

                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
        }
    }
}
