/*
 * Supplies objects on request for a HistoryProgramsFragment, chosen by kind. Kind 0 runs three
 * byte-table checks against ReferenceTable, the native bridge and RuntimeInfo. The third check
 * picks the factory used to get a ProgramsViewModel from the fragment's ViewModelStore under the
 * standard default key for that class. Any other kind returns the ProgramsView found under the
 * fragment's root view. The checks read static counters in RuntimeInfo that other code also uses.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;

import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ViewModelLoader2 implements ObjectProvider {
    public final int kind;
    public final HistoryProgramsFragment fragment;

    public ViewModelLoader2(HistoryProgramsFragment historyProgramsFragment, int i) {
        this.kind = i;
        this.fragment = historyProgramsFragment;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                ChainSlot[] slots = HistoryProgramsFragment.slots;
                HistoryProgramsFragment historyProgramsFragment = this.fragment;
                F nativeBridge = F.INSTANCE;
                byte[] primaryTable = PrimaryCheckTable.bytes;
                // A null table skips the check and takes the else branch. The difference is
                // computed as an int and then narrowed to a byte, so it wraps: 10 minus 200 is
                // -190, which becomes 66.
                if (primaryTable != null && ((byte) (primaryTable[184] - ReferenceTable.bytes()[184]) != 50
                        || nativeBridge.bG9sC(184) != primaryTable[187] + 32)) {
                    int index;
                    // never ends: an int never equals a value with a .1 fraction
                    for (index = RuntimeInfo.primaryCounter; index
                            != RuntimeInfo.primaryCounter + 0.1; index++) {}
                    Byte found = ByteTableReader.readAt(9200 * index, primaryTable);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primaryCounter;
                        RuntimeInfo.primaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.primaryCounter = byteValue;
                    boolean unusedFlag = ViewUtilsKt.primaryFlag;
                } else {
                    // The flag returned here is ignored, unlike in the third check below, which
                    // uses it to choose the factory.
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] secondaryTable = SecondaryCheckTable.bytes;
                // A null secondary table also takes the else branch, so verifySecondary runs both
                // when the table is absent and when entry 364 equals 123.
                if (secondaryTable != null && secondaryTable[364] != 123) {
                    int index;
                    for (index = RuntimeInfo.secondaryCounter; index
                            != RuntimeInfo.secondaryCounter + 0.1; index++) {}
                    Byte found = ByteTableReader.readAt(44772 * index, secondaryTable);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.secondaryCounter;
                        RuntimeInfo.secondaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.secondaryCounter = byteValue;
                    boolean unusedFlag = ViewUtilsKt.primaryFlag;
                } else {
                    RuntimeInfo.verifySecondary();
                }
                // The factory is built every time, but only the custom-factory branch below hands
                // it to the provider.
                IndexedViewModelFactory factory = new IndexedViewModelFactory(9);
                byte[] primaryTable2 = PrimaryCheckTable.bytes;
                boolean useCustomFactory;
                // This check sets useCustomFactory. When it passes, the value comes from
                // RuntimeInfo.isEnabledFlag.
                if (primaryTable2 != null && ((byte) (primaryTable2[56] - ReferenceTable.bytes()[56]) != 48
                        || nativeBridge.tP3zW(56) != primaryTable2[62] + 50)) {
                    int index;
                    for (index = RuntimeInfo.primaryCounter; index
                            != RuntimeInfo.primaryCounter + 0.1; index++) {}
                    Byte found = ByteTableReader.readAt(2688 * index, primaryTable2);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primaryCounter;
                        RuntimeInfo.primaryCounter = byteValue + 1;
                    }
                    RuntimeInfo.primaryCounter = byteValue;
                    useCustomFactory = ViewUtilsKt.secondaryFlag;
                } else {
                    useCustomFactory = RuntimeInfo.isEnabledFlag();
                }
                ProgramsViewModel create = null;
                ViewModel model;
                // Both branches build a provider over the fragment's own store and creation
                // extras. They differ only in the factory: the IndexedViewModelFactory, or the
                // fragment itself as an ExtendedStoreOwner.
                if (useCustomFactory) {
                    ViewModelStore viewModelStore2 = historyProgramsFragment.getViewModelStore();
                    CreationExtras p2 = GeneralUtils.creationExtrasOf(historyProgramsFragment);
                    ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore2, factory, p2);
                    ModelClass of = ClassKeyFactory.of(ProgramsViewModel.class);
                    String l = of.getCanonicalName();
                    // Without a canonical name no store key can be formed, so the error is logged
                    // and null is returned instead of a view model.
                    if (l == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return create;
                    }
                    // The key is the default-key prefix followed by the canonical name, so every
                    // request for this class uses the same key in the store.
                    model = viewModelProviderImpl.getOrCreate(of,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(l));
                } else {
                    // The cast throws ClassCastException if the fragment does not implement
                    // ExtendedStoreOwner.
                    ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) historyProgramsFragment;
                    ViewModelStore viewModelStore2 = historyProgramsFragment.getViewModelStore();
                    CreationExtras p28 = GeneralUtils.creationExtrasOf(historyProgramsFragment);
                    ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(viewModelStore2, storeOwner, p28);
                    ModelClass of2 = ClassKeyFactory.of(ProgramsViewModel.class);
                    String l2 = of2.getCanonicalName();
                    if (l2 == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return create;
                    }
                    model = viewModelProviderImpl2.getOrCreate(of2,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(l2));
                }
                // The cast relies on the provider returning a ProgramsViewModel for the
                // ProgramsViewModel key.
                create = (ProgramsViewModel) model;
                return create;
            default:
                ChainSlot[] slots2 = HistoryProgramsFragment.slots;
                HistoryProgramsFragment fragment = this.fragment;
                // The lookup runs again on every call. If no view under the root has this id,
                // findViewById returns null, and the null passes through the cast to the caller.
                return (ProgramsView) fragment.getRootView().findViewById(R.id.id00ee);
        }
    }
}
