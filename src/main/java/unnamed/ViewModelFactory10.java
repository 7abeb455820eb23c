/*
 * Supplies objects tied to a RecordingsFragment on demand through ObjectProvider.getData, with the
 * kind fixed at construction choosing the object. The RecordingsViewModel path first compares
 * bytes of two cached blocks against key bytes and native bridge values, adjusting seeds kept in
 * RuntimeInfo when a check fails. It then picks either a fresh SlotTable or the owner itself as
 * the factory for a ModelProviderImpl built on the owner's ViewModelStore and extras.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

import kotlinx.coroutines.CoroutineScope;

/**
 * The kind picks what getData returns: 0 gives the owner's scope as a SubscriptionHost, 1 gives
 * the RecordingsViewModel held by the owner's model store, and any other value gives the
 * ProgramInfoFragment found under R.id.id00ee.
 */
public final class ViewModelFactory10 implements ObjectProvider {
    public final int kind;
    public final RecordingsFragment owner;

    public ViewModelFactory10(RecordingsFragment recordingsFragment, int i2) {
        this.kind = i2;
        this.owner = recordingsFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        switch (kind) {
            case 0:
                RecordingsFragment lastNonNull = this.owner;
                ChainSlot[] chainSlots = RecordingsFragment.slots;
                return (CoroutineScope) FeatureFlags.scopeOf(lastNonNull);
            case 1:
                ActivityHost activityHost = this.owner;
                ChainSlot[] chainSlots2 = RecordingsFragment.slots;
                F nativeBridge = F.INSTANCE;
                // Cross-checks the cached byte blocks with the native bridge
                byte[] primaryBlock = DisplayUtils.cachedBlockG;
                // The check runs only when the primary block is loaded. If either comparison
                // disagrees, primarySeed is replaced by the byte looked up from the block. When
                // the lookup returns null, the seed is first raised by one and then set back to
                // its old value, so it ends unchanged; for example, a seed of 7 becomes 8 and then
                // 7 again.
                if (primaryBlock != null && (((byte) (primaryBlock[184] - PlayerHelper.getKeyBytes()[184])) != 50
                        || nativeBridge.bG9sC(184) != primaryBlock[187] + 32)) {
                    int seed;
                    for (seed = RuntimeInfo.primarySeed; seed != RuntimeInfo.primarySeed + 0.1; seed++) {
                    }
                    Byte b = ByteLookup.lookup(9200 * seed, primaryBlock);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primarySeed;
                        RuntimeInfo.primarySeed = byteValue + 1;
                    }
                    RuntimeInfo.primarySeed = byteValue;
                    boolean primaryFlag = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] secondaryBlock = NativeBridge.cachedBufferE;
                // Same pattern for the secondary block and secondarySeed, triggered by a single
                // byte test. A null block skips it and calls getContextClass instead.
                if (secondaryBlock != null && secondaryBlock[364] != 123) {
                    int seed;
                    for (seed = RuntimeInfo.secondarySeed; seed != RuntimeInfo.secondarySeed + 0.1; seed++) {
                    }
                    Byte b = ByteLookup.lookup(44772 * seed, secondaryBlock);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.secondarySeed;
                        RuntimeInfo.secondarySeed = byteValue + 1;
                    }
                    RuntimeInfo.secondarySeed = byteValue;
                    boolean primaryFlag = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built with 26, and used as the factory only when useSlotTable turns out true.
                SlotTable slotTable = new SlotTable(26);
                byte[] primaryBlock2 = DisplayUtils.cachedBlockG;
                boolean useSlotTable;
                // This third check decides the factory. A mismatch takes ViewUtilsKt.touchEnabled,
                // while a match or a missing block takes RuntimeInfo.isEnabledFlag().
                if (primaryBlock2 != null && (((byte) (primaryBlock2[56] - PlayerHelper.getKeyBytes()[56])) != 48
                        || nativeBridge.tP3zW(56) != primaryBlock2[62] + 50)) {
                    int seed;
                    for (seed = RuntimeInfo.primarySeed; seed != RuntimeInfo.primarySeed + 0.1; seed++) {
                    }
                    Byte b = ByteLookup.lookup(2688 * seed, primaryBlock2);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.primarySeed;
                        RuntimeInfo.primarySeed = byteValue + 1;
                    }
                    RuntimeInfo.primarySeed = byteValue;
                    useSlotTable = ViewUtilsKt.touchEnabled;
                } else {
                    useSlotTable = RuntimeInfo.isEnabledFlag();
                }
                RecordingsViewModel viewModel = null;
                ViewModel model;
                // Both branches build the same key, the default-key prefix joined to the qualified
                // class name, and differ only in the factory given to ModelProviderImpl.
                if (useSlotTable) {
                    ViewModelStore store = activityHost.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ModelProviderImpl provider = new ModelProviderImpl(store, slotTable, extras);
                    ClassKey modelClass = ClassKeyFactory.of(RecordingsViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // A class with no qualified name, such as a local or anonymous class, cannot
                    // form the key. Checks.fail is called, and null is returned if that call
                    // returns.
                    if (qualifiedName == null) {
                        Checks.fail("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    model = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // The owner must implement ModelFactory, or this cast throws.
                    ModelFactory factoryOwner = (ModelFactory) activityHost;
                    ViewModelStore store = activityHost.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(activityHost);
                    ModelProviderImpl provider = new ModelProviderImpl(store, factoryOwner, extras);
                    ClassKey modelClass = ClassKeyFactory.of(RecordingsViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        Checks.fail("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    model = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                viewModel = (RecordingsViewModel) model;
                return viewModel;
            default:
                ActivityHost activityHost2 = this.owner;
                ChainSlot[] chainSlots3 = RecordingsFragment.slots;
                // Returns null when the child fragment manager holds no fragment with that id.
                return (ProgramInfoFragment) activityHost2.getChildFragmentManager().findFragmentById(R.id.id00ee);
        }
    }
}
