/*
 * Supplies one of two view models for a GroupSettingsFragment, chosen by the int given at
 * construction. Case 0 returns the viewModel of the fragment's host's host, cast to ViewModelRef.
 * Any other value gets a ChannelListViewModel from the fragment's ViewModelStore. Before that,
 * byte checks on two cached buffers run, and a flag then decides which factory the ModelProvider
 * uses.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator10 implements ObjectProvider {
    public final int switching_field;
    public final GroupSettingsFragment fragment;

    public ViewModelCreator10(GroupSettingsFragment groupSettingsFragment, int i) {
        this.switching_field = i;
        this.fragment = groupSettingsFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        int switchId = this.switching_field;
        Object viewModel = null;
        switch (switchId) {
            case 0: {
                ActivityHost activityHost = this.fragment.host;
                // A null host yields null here, so reading viewModel then throws
                // NullPointerException.
                return (ViewModelRef) ((BackHandlingFragment) (activityHost != null
                        ? activityHost.host : null)).viewModel.getValue();
            }
            default: {
                // The fragment itself serves as ViewModelStore owner and as the source of creation
                // extras.
                ActivityHost activityHost2 = this.fragment;
                F nativeBridge = F.INSTANCE;
                // Cross-checks the cached block against the key bytes and the native table.
                // On a mismatch the loop below never ends, since an int never equals level + 0.1.
                byte[] block = DisplayUtils.cachedBlockG;
                if (block != null && ((byte) (block[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeBridge.bG9sC(184) != block[187] + 32)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    // A null lookup falls back to the current level: the field is bumped by one,
                    // then set back, so for level 5 it goes 5 → 6 → 5.
                    Byte lookup = ByteLookup.lookup(9200 * level, block);
                    int byteValue;
                    if (lookup != null) {
                        byteValue = lookup.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean ready = StateFlags.ready;
                } else {
                    // When the block is missing or both checks match, isEnabledFlag is called and
                    // its result is ignored.
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] buffer = NativeBridge.cachedBufferE;
                // Second check, on the native buffer, with the same pattern applied to
                // RuntimeInfo.counter.
                if (buffer != null && buffer[364] != 123) {
                    int counter;
                    // The int counter never equals counter + 0.1, so this loop does not end
                    // either.
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {}
                    Byte lookup = ByteLookup.lookup(44772 * counter, buffer);
                    int byteValue;
                    if (lookup != null) {
                        byteValue = lookup.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean ready = StateFlags.ready;
                } else {
                    RuntimeInfo.checkCounter();
                }
                // Built before the third check but passed to the ModelProvider only when
                // useSwitchingProvider is true.
                SwitchingProvider switchingProvider = new SwitchingProvider(6, activityHost2);
                byte[] block2 = DisplayUtils.cachedBlockG;
                boolean useSwitchingProvider;
                // This check's outcome is kept: a mismatch takes StateFlags.transitionsReady, a
                // pass or a null block takes isEnabledFlag.
                if (block2 != null && ((byte) (block2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeBridge.tP3zW(56) != block2[62] + 50)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {}
                    Byte lookup = ByteLookup.lookup(2688 * level, block2);
                    int byteValue;
                    if (lookup != null) {
                        byteValue = lookup.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    useSwitchingProvider = StateFlags.transitionsReady;
                } else {
                    useSwitchingProvider = RuntimeInfo.isEnabledFlag();
                }
                ViewModel created;
                // True uses switchingProvider as the factory; false uses the fragment cast to
                // ViewModelStoreOwnerExtended, which throws ClassCastException if the fragment is
                // not one.
                if (useSwitchingProvider) {
                    ViewModelStore viewModelStore = activityHost2.getViewModelStore();
                    ModelExtras creationExtrasOf = GeneralUtils.creationExtrasOf(activityHost2);
                    ModelProvider viewModelProvider = new ModelProvider(viewModelStore, switchingProvider, creationExtrasOf);
                    ClassKey classKey = ClassKeyFactory.create(ChannelListViewModel.class);
                    String canonicalName = classKey.getCanonicalName();
                    // A null canonical name marks a local or anonymous class; getData then logs
                    // and returns null.
                    if (canonicalName == null) {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    // Keyed by the default-key prefix plus the canonical name, so both branches
                    // address the same entry in the store.
                    created = viewModelProvider.get(classKey,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                } else {
                    ViewModelStoreOwnerExtended viewModelStoreOwnerExtended = (ViewModelStoreOwnerExtended) activityHost2;
                    ViewModelStore viewModelStore2 = activityHost2.getViewModelStore();
                    ModelExtras creationExtrasOf2 = GeneralUtils.creationExtrasOf(activityHost2);
                    ModelProvider viewModelProvider2 = new ModelProvider(viewModelStore2, viewModelStoreOwnerExtended, creationExtrasOf2);
                    ClassKey classKey2 = ClassKeyFactory.create(ChannelListViewModel.class);
                    String canonicalName2 = classKey2.getCanonicalName();
                    if (canonicalName2 == null) {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    created = viewModelProvider2.get(classKey2,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2);
                }
                // The cast throws ClassCastException if the store holds some other ViewModel under
                // that key.
                viewModel = (ChannelListViewModel) created;
                return viewModel;
            }
        }
    }
}
