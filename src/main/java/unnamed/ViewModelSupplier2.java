/*
 * Supplies one of three values for a fragment, chosen by the index given at construction. Case 0
 * fetches a DatabaseViewModel from the fragment's ViewModelStore. Case 1 looks up a child
 * ProgramInfoFragment by id. Any other index reports whether an update is pending while the
 * fragment is not refreshing. Before building the view model, case 0 compares bytes from cached
 * blocks with key bytes and native-call results, and it may rewrite the shared RuntimeInfo level
 * and counter fields. A later check picks the factory that creates the view model.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ViewModelSupplier2 implements ObjectProvider {
    public final int index;
    public final RemindersFragment owner;

    public ViewModelSupplier2(RemindersFragment fragment, int i) {
        this.index = i;
        this.owner = fragment;
    }

    @Override
    public final Object getData() {
        RemindersFragment fragment = this.owner;
        switch (this.index) {
            case 0:
                ChainSlot[] slots = RemindersFragment.slots;
                F nativeBridge = F.INSTANCE;
                byte[] blockG = DisplayUtils.cachedBlockG;
                // This branch runs only when the cached block exists and either the byte
                // difference or the native-call comparison fails; a null block always goes to the
                // else branch.
                if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != (byte) 50 || nativeBridge.bG9sC(184) != blockG[187] + 32)) {
                    int i;
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                    // The byte index is i scaled by a constant, and the byte found there becomes
                    // the new shared level.
                    Byte b = ByteArrayUtils.byteAtIndex(9200 * i, blockG);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                // A second cached buffer is checked in the same way, and this branch updates
                // RuntimeInfo.counter instead of level.
                byte[] bufferE = NativeBridge.cachedBufferE;
                if (bufferE != null && bufferE[364] != (byte) 123) {
                    int i2;
                    for (i2 = RuntimeInfo.counter; i2 != RuntimeInfo.counter + 0.1; i2++) {}
                    Byte b = ByteArrayUtils.byteAtIndex(44772 * i2, bufferE);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean transitionsReady = ViewUtilsKt.transitionsReady;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.getContextClass();
                }
                // Used as the factory only when the flag below is true; otherwise the fragment
                // itself serves as the factory.
                SlotTable defaultFactory = new SlotTable(27);
                byte[] blockG2 = DisplayUtils.cachedBlockG;
                boolean isFlagEnabled;
                // A missing block or passing checks take the flag from RuntimeInfo.isEnabledFlag.
                // Failing checks rewrite level and take the flag from ViewUtilsKt.touchEnabled
                // instead.
                if (blockG2 == null || ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) == (byte) 48 && nativeBridge.tP3zW(56) == blockG2[62] + 50)) {
                    isFlagEnabled = ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                } else {
                    int i3;
                    for (i3 = RuntimeInfo.level; i3 != RuntimeInfo.level + 0.1; i3++) {}
                    Byte b = ByteArrayUtils.byteAtIndex(2688 * i3, blockG2);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;
                    isFlagEnabled = ViewUtilsKt.touchEnabled;
                }
                // Both paths build a provider over the same store and the same creation extras;
                // only the factory argument differs.
                if (isFlagEnabled) {
                    ViewModelStore store = fragment.getViewModelStore();
                    CreationExtras unwrapOrEmpty = GeneralUtils.unwrapOrEmpty(fragment);
                    ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(store, defaultFactory, unwrapOrEmpty);
                    ModelClass forClass = ClassKeyFactory.forClass(DatabaseViewModel.class);
                    String canonicalName = forClass.getCanonicalName();
                    if (canonicalName != null) {
                        // The key is the fixed default-key prefix followed by the canonical name,
                        // so a class named a.B is stored under a key ending in ":a.B".
                        return (DatabaseViewModel) viewModelProviderImpl.get(forClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                    }
                    // A null canonical name means no view model is created: the error is logged
                    // and the supplier returns null.
                    Logger2.error("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // The fragment itself is passed in place of the default factory here.
                ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) (Object) fragment;
                ViewModelStore store2 = fragment.getViewModelStore();
                CreationExtras unwrapOrEmpty2 = GeneralUtils.unwrapOrEmpty(fragment);
                ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(store2, storeOwner, unwrapOrEmpty2);
                ModelClass forClass2 = ClassKeyFactory.forClass(DatabaseViewModel.class);
                String canonicalName2 = forClass2.getCanonicalName();
                if (canonicalName2 != null) {
                    return (DatabaseViewModel) viewModelProviderImpl2.get(forClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2);
                }
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            case 1:
                ChainSlot[] slots2 = RemindersFragment.slots;
                // findFragmentById returns null when no fragment has that id, and the cast then
                // passes the null through.
                return (ProgramInfoFragment) fragment.getChildFragmentManager().findFragmentById(R.id.id00ee);
            default:
                ChainSlot[] slots3 = RemindersFragment.slots;
                boolean isFlagEnabled2 = ViewUtilsKt.pendingUpdate;
                // The result is true only when an update is pending and the fragment is not
                // refreshing; it is returned boxed as a Boolean.
                return isFlagEnabled2 && !fragment.isRefreshing ? true : false;
        }
    }
}
