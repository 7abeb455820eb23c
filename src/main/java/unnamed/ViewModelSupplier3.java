/*
 * Supplies one of two objects chosen by kind: kind 0 passes the PlaylistSettingsFragment to
 * AndroidScopes.convert, and any other kind returns the fragment's PlaylistViewModel. The
 * view-model path first runs checks against cached byte arrays in DisplayUtils and NativeBridge.
 * It then picks a factory from a flag and asks a provider over the fragment's ViewModelStore for
 * the model, under a key built from the class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier3 implements ObjectProvider {
    /**
     * Selects the branch in getData; only 0 has its own case, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final PlaylistSettingsFragment source;

    public ViewModelSupplier3(PlaylistSettingsFragment playlistSettingsFragment, int i) {
        this.kind = i;
        this.source = playlistSettingsFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        switch (this.kind) {
            case 0:
                return AndroidScopes.convert(this.source);
            default:
                {
                    ActivityHost fragment = this.source;
                    F f = F.INSTANCE;
                    // Tamper checks: on a mismatch the loop below never ends.
                    byte[] values = DisplayUtils.cachedBlockG;
                    // A null DisplayUtils.cachedBlockG skips the comparison and takes the else
                    // branch.
                    if (values != null && ((byte) (values[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || f.bG9sC(184) != values[187] + 32)) {
                        int i;
                        for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                        Byte b = ByteLookup.find(9200 * i, values);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean ready = ViewUtilsKt.transitionsReady;
                    } else {
                        // The return value is ignored here, unlike in the third block, where the
                        // same call decides useFactory.
                        RuntimeInfo.isEnabledFlag();
                    }
                    // Same pattern against NativeBridge.cachedBufferE at a single position; a null
                    // array again takes the else branch.
                    byte[] checkBytes = NativeBridge.cachedBufferE;
                    if (checkBytes != null && checkBytes[364] != 123) {
                        int i;
                        for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                        Byte b = ByteLookup.find(44772 * i, checkBytes);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean ready = ViewUtilsKt.transitionsReady;
                    } else {
                        // The returned value is not used.
                        RuntimeInfo.getContextClass();
                    }
                    // SwitchingProvider with id 1 over this fragment serves as the factory when
                    // useFactory is true.
                    SwitchingProvider switchingProvider = new SwitchingProvider(1, fragment);
                    byte[] values2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    // Same check as the first block at other positions; this time the else
                    // branch's result chooses the factory.
                    if (values2 != null && ((byte) (values2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || f.tP3zW(56) != values2[62] + 50)) {
                        int i;
                        for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                        Byte b = ByteLookup.find(2688 * i, values2);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        // True selects the SwitchingProvider factory; false passes the fragment,
                        // cast to ExtendedStoreOwner, in the factory position.
                        useFactory = RuntimeInfo.isEnabledFlag();
                    }
                    PlaylistViewModel result = null;
                    ViewModel viewModel;
                    if (useFactory) {
                        ViewModelStore store = fragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        // Both branches use the fragment's own ViewModelStore and extras and
                        // differ only in the second constructor argument.
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, switchingProvider, extras);
                        ClassKey modelClass = ClassKeyFactory.create(PlaylistViewModel.class);
                        String name = modelClass.getCanonicalName();
                        // Local and anonymous classes have no canonical name; in that case an
                        // error is logged and getData returns null.
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return result;
                        }
                        // The key is the fixed prefix plus the canonical class name, so repeated
                        // calls ask the store for the same entry.
                        viewModel = provider.get(modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // This cast throws ClassCastException if the fragment does not implement
                        // ExtendedStoreOwner.
                        ExtendedStoreOwner owner = (ExtendedStoreOwner) fragment;
                        ViewModelStore store = fragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, owner, extras);
                        ClassKey modelClass = ClassKeyFactory.create(PlaylistViewModel.class);
                        String name = modelClass.getCanonicalName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return result;
                        }
                        viewModel = provider.get(modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    // The cast relies on the provider returning a PlaylistViewModel for this class
                    // key.
                    result = (PlaylistViewModel) viewModel;
                    return result;
                }
        }
    }
}
