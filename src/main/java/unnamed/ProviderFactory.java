/*
 * Supplies objects for a settings screen according to kind. Kind 0 returns the view model held by
 * the fragment reached through the owner's host. Any other kind returns a GroupOptionsViewModel
 * from the owner's ViewModelStore. Before that lookup, the non-zero path compares bytes of cached
 * buffers with key bytes and native results, and each outcome either updates the shared
 * RuntimeInfo counters or calls its checks. The third comparison also decides which factory the
 * model provider gets.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ProviderFactory implements ObjectProvider {
    public final int kind;
    public final ChannelSettingsFragment3 owner;

    public ProviderFactory(ChannelSettingsFragment3 channelSettingsFragment3, int i) {
        this.kind = i;
        this.owner = channelSettingsFragment3;
    }

    @Override
    public final Object getData() {
        int i = this.kind;
        switch (i) {
            case 0: {
                ActivityHost host = this.owner.host;
                // The host's own host is cast to BackHandlingFragment. If the owner has no host,
                // the cast receives null and the field access then throws NullPointerException.
                return (ViewModelRef) ((BackHandlingFragment) (host != null ? host.host : null)).viewModel.getValue();
            }
            default: {
                ActivityHost activityHost = this.owner;
                F nativeChecks = F.instance;
                // On a mismatch the loops below never end: an int is never equal to a value ending in .1.
                byte[] reference = DisplayUtils.cachedBlockG;
                // When the cached block is null, the comparison is skipped and the else branch
                // runs. Otherwise, a mismatch in either the byte difference or the native result
                // enters the first branch.
                if (reference != null && ((byte) (reference[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeChecks.bG9sC(184) != reference[187] + 32)) {
                    int counter;
                    for (counter = RuntimeInfo.primaryCounter; counter
                            != RuntimeInfo.primaryCounter + 0.1; counter++) {}
                    // The lookup key is the counter times a constant. When nothing is found, the
                    // counter keeps its value, because the increment inside the else is
                    // overwritten by the assignment after it: for example, 7 becomes 8 and then 7
                    // again.
                    Byte found = ByteLookup.find(9200 * counter, reference);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primaryCounter;
                        RuntimeInfo.primaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.primaryCounter = byteValue;
                    boolean verified = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] markers = NativeBridge.cachedBufferE;
                // Works like the first check but uses the markers buffer and the secondary
                // counter. It calls RuntimeInfo.verify when the buffer is absent or the marker
                // byte matches.
                if (markers != null && markers[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.secondaryCounter; counter
                            != RuntimeInfo.secondaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(44772 * counter, markers);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.secondaryCounter;
                        RuntimeInfo.secondaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.secondaryCounter = byteValue;
                    boolean verified = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.verify();
                }
                // This provider is built before the flag is known, but only the enabled branch
                // passes it to the ModelProvider.
                SwitchingProvider switchingProvider = new SwitchingProvider(3, activityHost);
                byte[] reference2 = DisplayUtils.cachedBlockG;
                boolean enabled;
                // After a mismatch the flag comes from ViewUtilsKt.touchEnabled. In every other
                // case, including a null cached block, it comes from RuntimeInfo.isEnabledFlag.
                if (reference2 != null && ((byte) (reference2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeChecks.tP3zW(56) != reference2[62] + 50)) {
                    int counter;
                    for (counter = RuntimeInfo.primaryCounter; counter
                            != RuntimeInfo.primaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(2688 * counter, reference2);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primaryCounter;
                        RuntimeInfo.primaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.primaryCounter = byteValue;
                    enabled = ViewUtilsKt.touchEnabled;
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }
                ViewModel model;
                // Only first creation uses the chosen factory. Once the store holds a
                // GroupOptionsViewModel under this key, either branch returns it.
                if (enabled) {
                    ViewModelStore modelStore = activityHost.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ModelProvider modelProvider = new ModelProvider(modelStore, switchingProvider, extras);
                    ClassKey typeRef = ClassKeyFactory.of(GroupOptionsViewModel.class);
                    String qualifiedName = typeRef.qualifiedName();
                    // A null qualified name makes the method log the error and return null instead
                    // of a model.
                    if (qualifiedName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key is the standard default-key prefix followed by the class name, so it
                    // matches the key a plain ViewModelProvider lookup would use for the same
                    // class.
                    model = modelProvider.getModel(typeRef,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // In this branch the owner itself, cast to ExtendedStoreOwner, acts as the
                    // factory. If the owner is not one, the cast throws ClassCastException.
                    ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) activityHost;
                    ViewModelStore modelStore = activityHost.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ModelProvider modelProvider = new ModelProvider(modelStore, storeOwner, extras);
                    ClassKey typeRef = ClassKeyFactory.of(GroupOptionsViewModel.class);
                    String qualifiedName = typeRef.qualifiedName();
                    if (qualifiedName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    model = modelProvider.getModel(typeRef,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                return (GroupOptionsViewModel) model;
            }
        }
    }
}
