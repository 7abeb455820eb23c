/*
 * Supplies an object for a CategoryFilterFragment, based on kind. For any kind other than 0,
 * getData first runs three byte comparisons against cached buffers; each failure enters a loop
 * that never ends, and each pass calls RuntimeInfo checks that read shared static state. It then
 * fetches a PlaylistTvgObserver from the fragment's ViewModelStore under the default key, using
 * either a SwitchingProvider or the fragment itself as the factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

/**
 * kind 0 returns the fragment's arguments (CategoryArgs). Any other kind returns the fragment's
 * PlaylistTvgObserver.
 */
public final class ViewModelSupplier6 implements ObjectProvider {
    public final int kind;
    public final CategoryFilterFragment provider;

    public ViewModelSupplier6(CategoryFilterFragment fragment, int i) {
        this.kind = i;
        this.provider = fragment;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                return (CategoryArgs) AndroidScopes.createFor(this.provider);
            default:
                {
                    ActivityHost owner = this.provider;
                    F nativeBridge = F.INSTANCE;
                    byte[] block = DisplayUtils.cachedBlockG;
                    // The loop branch is taken only when the buffer is non-null and either
                    // comparison differs; a null buffer, or two matches, calls
                    // RuntimeInfo.checkState() and discards its result.
                    if (block != null && ((byte) (block[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || nativeBridge.bG9sC(184) != block[187] + 32)) {
                        // Never exits: an int never equals level + 0.1.
                        int i;
                        for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                        Byte lookup = ByteLookup.lookup(9200 * i, block);
                        int i2;
                        if (lookup != null) {
                            i2 = lookup.byteValue();
                        } else {
                            i2 = RuntimeInfo.level;
                            RuntimeInfo.level = i2 + 1;
                        }
                        RuntimeInfo.level = i2;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.checkState();
                    }
                    byte[] buffer = NativeBridge.cachedBufferE;
                    // A null buffer, or a byte equal to the fixed value, leads to
                    // RuntimeInfo.refreshState() instead of the loop.
                    if (buffer != null && buffer[364] != 123) {
                        // Never exits: an int never equals counter + 0.1.
                        int i3;
                        for (i3 = RuntimeInfo.counter; i3 != RuntimeInfo.counter + 0.1; i3++) {}
                        Byte lookup2 = ByteLookup.lookup(44772 * i3, buffer);
                        int i4;
                        if (lookup2 != null) {
                            i4 = lookup2.byteValue();
                        } else {
                            i4 = RuntimeInfo.counter;
                            RuntimeInfo.counter = i4 + 1;
                        }
                        RuntimeInfo.counter = i4;
                        boolean transitionsReady = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.refreshState();
                    }
                    // Built before the branch, but used only when useFactory is true.
                    SwitchingProvider factory = new SwitchingProvider(18, owner);
                    byte[] block2 = DisplayUtils.cachedBlockG;
                    boolean useFactory;
                    // When both checks pass, useFactory is the result of RuntimeInfo.checkState();
                    // that result picks the factory below.
                    if (block2 != null && ((byte) (block2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || nativeBridge.tP3zW(56) != block2[62] + 50)) {
                        // Never exits: an int never equals level + 0.1.
                        int i5;
                        for (i5 = RuntimeInfo.level; i5 != RuntimeInfo.level + 0.1; i5++) {}
                        Byte lookup3 = ByteLookup.lookup(2688 * i5, block2);
                        int i6;
                        if (lookup3 != null) {
                            i6 = lookup3.byteValue();
                        } else {
                            i6 = RuntimeInfo.level;
                            RuntimeInfo.level = i6 + 1;
                        }
                        RuntimeInfo.level = i6;
                        useFactory = ViewUtilsKt.touchEnabled;
                    } else {
                        useFactory = RuntimeInfo.checkState();
                    }
                    PlaylistTvgObserver viewModel = null;
                    ViewModel model;
                    if (useFactory) {
                        // The key uses the same default prefix as ViewModelProvider.get(Class), so
                        // calls for the same owner share one instance while its store lives.
                        ViewModelStore viewModelStore = owner.getViewModelStore();
                        CreationExtras creationExtras = GeneralUtils.creationExtras(owner);
                        ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(viewModelStore, factory, creationExtras);
                        ModelClass forClass = ClassKeyFactory.of(PlaylistTvgObserver.class);
                        String canonicalName = forClass.getCanonicalName();
                        // If fail does not throw, getData returns null here.
                        if (canonicalName == null) {
                            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        model = viewModelProvider.getViewModel(forClass,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                    } else {
                        // The fragment serves as the factory here, so it must also be an
                        // ExtendedStoreOwner or this cast throws ClassCastException.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore viewModelStore3 = owner.getViewModelStore();
                        CreationExtras creationExtras3 = GeneralUtils.creationExtras(owner);
                        ViewModelProviderImpl viewModelProvider3 = new ViewModelProviderImpl(viewModelStore3, storeOwner, creationExtras3);
                        ModelClass forClass2 = ClassKeyFactory.of(PlaylistTvgObserver.class);
                        String canonicalName2 = forClass2.getCanonicalName();
                        if (canonicalName2 == null) {
                            CoroutineErrors.fail("Local and anonymous classes can not be ViewModels");
                            return viewModel;
                        }
                        model = viewModelProvider3.getViewModel(forClass2,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
                    }
                    // Both branches request PlaylistTvgObserver.class, so the model is cast to
                    // that type.
                    viewModel = (PlaylistTvgObserver) model;
                    return viewModel;
                }
        }
    }
}
