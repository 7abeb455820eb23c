/*
 * Supplies data for a VodDetailsFragment2 according to kind. Kind 0 resolves the fragment's
 * DetailsViewModel from its ViewModelStore. It picks the factory by a runtime flag and keys the
 * lookup the way ViewModelProvider's default key does. Kind 1, kind 2 and any other value call the
 * fragment's updateFavorite with different flag pairs and return unit instead of a model.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;

public final class ViewModelSupplier implements ObjectProvider {
    public final int kind;
    public final VodDetailsFragment2 fragment;
    
    public ViewModelSupplier(final VodDetailsFragment2 fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0: {
                final ChainSlot[] slots = VodDetailsFragment2.slots;
                final F instance = F.INSTANCE;
                final byte[] cachedBlockG = DisplayUtils.cachedBlockG;
                if (cachedBlockG != null && ((byte)(cachedBlockG[184] - PlayerHelper.getKeyBytes()[184]) != 50 || instance.bG9sC(184) != cachedBlockG[187] + 32)) {
                    int level;
                    for (level = ar.zalvilin.core.domain.RuntimeInfo.level; level != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; ++level) {}
                    final Byte lookup = ByteLookup.lookup(9200 * level, cachedBlockG);
                    int level2;
                    if (lookup != null) {
                        level2 = lookup;
                    }
                    else {
                        level2 = ar.zalvilin.core.domain.RuntimeInfo.level;
                        ar.zalvilin.core.domain.RuntimeInfo.level = level2 + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.level = level2;
                    final boolean transitionsReady = ViewUtilsKt.transitionsReady;
                }
                else {
                    ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                final byte[] cachedBufferE = NativeBridge.cachedBufferE;
                if (cachedBufferE != null && cachedBufferE[364] != 123) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.counter; counter != ar.zalvilin.core.domain.RuntimeInfo.counter + 0.1; ++counter) {}
                    final Byte lookup2 = ByteLookup.lookup(44772 * counter, cachedBufferE);
                    int counter2;
                    if (lookup2 != null) {
                        counter2 = lookup2;
                    }
                    else {
                        counter2 = ar.zalvilin.core.domain.RuntimeInfo.counter;
                        ar.zalvilin.core.domain.RuntimeInfo.counter = counter2 + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.counter = counter2;
                    final boolean transitionsReady2 = ViewUtilsKt.transitionsReady;
                }
                else {
                    ar.zalvilin.core.domain.RuntimeInfo.getContextClass();
                }
                final SlotTable modelFactory = new SlotTable(13);
                final byte[] cachedBlockG2 = DisplayUtils.cachedBlockG;
                // Set from ViewUtilsKt.touchEnabled or from RuntimeInfo.isEnabledFlag, depending
                // on which branch of the check that follows runs. It alone decides which factory
                // the provider gets.
                boolean useOwnFactory;
                if (cachedBlockG2 != null && ((byte)(cachedBlockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48 || instance.tP3zW(56) != cachedBlockG2[62] + 50)) {
                    int level3;
                    for (level3 = ar.zalvilin.core.domain.RuntimeInfo.level; level3 != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; ++level3) {}
                    final Byte lookup3 = ByteLookup.lookup(2688 * level3, cachedBlockG2);
                    int level4;
                    if (lookup3 != null) {
                        level4 = lookup3;
                    }
                    else {
                        level4 = ar.zalvilin.core.domain.RuntimeInfo.level;
                        ar.zalvilin.core.domain.RuntimeInfo.level = level4 + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.level = level4;
                    useOwnFactory = ViewUtilsKt.touchEnabled;
                }
                else {
                    useOwnFactory = ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                DetailsViewModel detailsViewModel = null;
                ViewModel viewModel;
                // Both paths use the fragment's store and extras and differ only in the factory:
                // SlotTable(13), or the fragment itself as an ExtendedStoreOwner.
                if (useOwnFactory) {
                    // The key depends only on the class name, so repeated calls ask the fragment's
                    // store for the same entry.
                    final ViewModelStore store = this.fragment.getStore();
                    final ModelExtras extras = GeneralUtils.extrasOf(this.fragment);
                    final ModelProvider provider = new ModelProvider(store, modelFactory, extras);
                    final ClassKey typeRef = ClassKeyFactory.of(DetailsViewModel.class);
                    final String qualifiedName = typeRef.getQualifiedName();
                    // A class with no qualified name, such as a local or anonymous one, cannot be
                    // keyed. fail is called, and if it returns, null is returned.
                    if (qualifiedName == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return detailsViewModel;
                    }
                    // The key is the default-key prefix plus the class name, for example
                    // androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.DetailsViewModel.
                    // Other default-key lookups for this class in the same store therefore share
                    // the instance.
                    viewModel = provider.getModel(typeRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                else {
                    // The cast needs the fragment to implement ExtendedStoreOwner; otherwise it
                    // throws ClassCastException before any lookup.
                    final ExtendedStoreOwner owner = (ExtendedStoreOwner)(Object)this.fragment;
                    final ViewModelStore store2 = this.fragment.getStore();
                    final ModelExtras extras2 = GeneralUtils.extrasOf(this.fragment);
                    final ModelProvider provider2 = new ModelProvider(store2, owner, extras2);
                    final ClassKey typeRef2 = ClassKeyFactory.of(DetailsViewModel.class);
                    final String qualifiedName2 = typeRef2.getQualifiedName();
                    if (qualifiedName2 == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return detailsViewModel;
                    }
                    viewModel = provider2.getModel(typeRef2, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName2));
                }
                // The provider's result is cast, so a model of another type stored under this key
                // would throw here.
                detailsViewModel = (DetailsViewModel) viewModel;
                return detailsViewModel;
            }
            case 2: {
                final ChainSlot[] slots2 = VodDetailsFragment2.slots;
                // Kind 2 passes true, false; kind 1 passes false, false; any other kind passes
                // false, true.
                this.fragment.updateFavorite(true, false);
                return UnitValue.INSTANCE;
            }
            case 1: {
                final ChainSlot[] slots3 = VodDetailsFragment2.slots;
                this.fragment.updateFavorite(false, false);
                return UnitValue.INSTANCE;
            }
            default: {
                final ChainSlot[] slots4 = VodDetailsFragment2.slots;
                this.fragment.updateFavorite(false, true);
                return UnitValue.INSTANCE;
            }
        }
    }
}
