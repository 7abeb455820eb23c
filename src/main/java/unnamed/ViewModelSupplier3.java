package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.Guard;

public final class ViewModelSupplier3 implements ObjectProvider {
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
                return AndroidScopes.scopeOf(this.source);
            default:
                {
                    ActivityHost fragment = this.source;
                    F f = F.INSTANCE;
                    // Tamper checks: on a mismatch the loop below never ends.
                    byte[] values = ReferenceBytes.values;
                    if (values != null && ((byte) (values[184] - ExpectedBytes.get()[184]) != 50
                            || f.bG9sC(184) != values[187] + 32)) {
                        int i;
                        for (i = Guard.primaryCounter; i != Guard.primaryCounter + 0.1; i++) {}
                        Byte b = ByteLookup.find(9200 * i, values);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = Guard.primaryCounter;
                            Guard.primaryCounter = byteValue + 1;
                        }
                        Guard.primaryCounter = byteValue;
                        boolean ready = ViewUtilsKt.transitionsReady;
                    } else {
                        Guard.verify();
                    }
                    byte[] checkBytes = NativeBridge.cachedBufferE;
                    if (checkBytes != null && checkBytes[364] != 123) {
                        int i;
                        for (i = Guard.secondaryCounter; i != Guard.secondaryCounter + 0.1; i++) {}
                        Byte b = ByteLookup.find(44772 * i, checkBytes);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = Guard.secondaryCounter;
                            Guard.secondaryCounter = byteValue + 1;
                        }
                        Guard.secondaryCounter = byteValue;
                        boolean ready = ViewUtilsKt.transitionsReady;
                    } else {
                        Guard.verifyAlternate();
                    }
                    SwitchingProvider switchingProvider = new SwitchingProvider(1, fragment);
                    byte[] values2 = ReferenceBytes.values;
                    boolean useFactory;
                    if (values2 != null && ((byte) (values2[56] - ExpectedBytes.get()[56]) != 48
                            || f.tP3zW(56) != values2[62] + 50)) {
                        int i;
                        for (i = Guard.primaryCounter; i != Guard.primaryCounter + 0.1; i++) {}
                        Byte b = ByteLookup.find(2688 * i, values2);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = Guard.primaryCounter;
                            Guard.primaryCounter = byteValue + 1;
                        }
                        Guard.primaryCounter = byteValue;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = Guard.verify();
                    }
                    TargetViewModel result = null;
                    ViewModel viewModel;
                    if (useFactory) {
                        ViewModelStore store = fragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, switchingProvider, extras);
                        ClassKey modelClass = ClassKeyFactory.create(TargetViewModel.class);
                        String name = modelClass.getCanonicalName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return result;
                        }
                        viewModel = provider.get(modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        ExtendedStoreOwner owner = (ExtendedStoreOwner) fragment;
                        ViewModelStore store = fragment.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(fragment);
                        ViewModelProviderImpl provider = new ViewModelProviderImpl(store, owner, extras);
                        ClassKey modelClass = ClassKeyFactory.create(TargetViewModel.class);
                        String name = modelClass.getCanonicalName();
                        if (name == null) {
                            Logger2.error("Local and anonymous classes can not be ViewModels");
                            return result;
                        }
                        viewModel = provider.get(modelClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    result = (TargetViewModel) viewModel;
                    return result;
                }
        }
    }
}
