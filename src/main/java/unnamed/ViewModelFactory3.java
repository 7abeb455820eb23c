/*
 * Returns one of three objects chosen by id. 0 returns the owner fragment's PlaylistState, 1
 * returns a PlaylistViewModelHolder scoped to the host activity, and any other id returns an
 * AddedViewModel scoped to the fragment. Before a view model is created, byte checks run on cached
 * blocks. A block that is present but fails its check sends the thread into a loop that never
 * ends, while an absent block or a passing check lets the method go on. View models are fetched
 * with the default key prefix followed by the class's qualified name, so each class maps to one
 * fixed key in its store.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.F;

public final class ViewModelFactory3 implements ObjectProvider {
    /**
     * Selects the branch in getData: 0, 1, or any other value.
     */
    public final int id;
    /**
     * Fragment whose state, activity store or own store supplies the returned object.
     */
    public final PlaylistWizardFragment owner;

    public ViewModelFactory3(PlaylistWizardFragment factory, int id) {
        this.id = id;
        this.owner = factory;
    }

    @Override
    public final Object getData() {
        int kind = this.id;
        ViewModel viewModel = null;
        switch (kind) {
            case 0:
                // No byte check runs on this path. The result comes straight from FeatureFlags for
                // the owner.
                return (PlaylistState) FeatureFlags.get(this.owner);
            case 1: {
                androidx.fragment.app.Fragment host = this.owner;
                // requireActivity throws if the fragment is not attached, before any check runs.
                androidx.fragment.app.FragmentActivity activity = host.requireActivity();
                byte[] primaryBlock = DisplayUtils.cachedBlockG;
                // The check fires only when the block is cached and either comparison differs. A
                // null block goes to the else branch.
                if (primaryBlock != null && ((byte) (primaryBlock[348] - PlayerHelper.getKeyBytes()[348]) != 81
                        || F.INSTANCE.v0Fw4(348) != primaryBlock[351] + 73)) {
                    int counter;
                    // Never ends: an int counter never equals a value with a fractional part.
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.primaryCounter + 0.1; counter++) {}
                    // A found byte becomes the new primaryCounter. With no match, value is the old
                    // counter, so after the increment and the write below the counter is left at
                    // its old value.
                    Byte found = ByteLookup.find(28188 * counter, primaryBlock);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter;
                        ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value;
                    boolean defaultFlag = IntegrityFlags.defaultFlag;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                // The second check uses another cached buffer and a single byte comparison, with
                // secondaryCounter in place of primaryCounter. A mismatch enters the same kind of
                // loop.
                byte[] secondaryBlock = NativeBridge.cachedBufferE;
                if (secondaryBlock != null && secondaryBlock[342] != 42) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(14364 * counter, secondaryBlock);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter;
                        ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter = value + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter = value;
                    boolean defaultFlag = IntegrityFlags.defaultFlag;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.getContextClass();
                }
                // The fragment-bound SwitchingProvider is passed to the provider as its factory.
                SwitchingProvider switchingProvider = new SwitchingProvider(8, host);
                // The activity's store is used, so the view model is scoped to the activity rather
                // than to this fragment.
                ViewModelStore store = activity.getViewModelStore();
                ModelExtras extras = GeneralUtils.creationExtrasOf(activity);
                ViewModelProviderImpl provider = new ViewModelProviderImpl(store, switchingProvider, extras);
                ClassKey key = ClassKeyFactory.keyOf(PlaylistViewModelHolder.class);
                // With no qualified name the provider is never asked, and getData returns null
                // unless fail throws.
                String qualifiedName = key.getQualifiedName();
                if (qualifiedName != null) {
                    viewModel = (PlaylistViewModelHolder) provider.get(key,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                }
                return viewModel;
            }
            // Any id other than 0 and 1 lands here.
            default: {
                androidx.fragment.app.Fragment host = this.owner;
                F nativeCheck = F.INSTANCE;
                byte[] primaryBlock = DisplayUtils.cachedBlockG;
                // This check has the same shape as in case 1, but it reads other positions of the
                // cached block and calls another native check method.
                if (primaryBlock != null && ((byte) (primaryBlock[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeCheck.bG9sC(184) != primaryBlock[187] + 32)) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.primaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(9200 * counter, primaryBlock);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter;
                        ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value;
                    boolean defaultFlag = IntegrityFlags.defaultFlag;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                byte[] secondaryBlock = NativeBridge.cachedBufferE;
                // The secondary check here compares a different position of the buffer against a
                // different value.
                if (secondaryBlock != null && secondaryBlock[364] != 123) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter + 0.1; counter++) {}
                    Byte found = ByteLookup.find(44772 * counter, secondaryBlock);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter;
                        ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter = value + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.secondaryCounter = value;
                    boolean defaultFlag = IntegrityFlags.defaultFlag;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.getContextClass();
                }
                // SlotTable(11) is built before the third check, but it becomes the factory only
                // when enabled is true.
                SlotTable slotTable = new SlotTable(11);
                byte[] primaryBlockAgain = DisplayUtils.cachedBlockG;
                boolean enabled;
                // Unlike the first two checks, this one feeds a result. An absent or passing check
                // takes isEnabledFlag, and that flag picks the factory below.
                if (primaryBlockAgain != null && ((byte) (primaryBlockAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeCheck.tP3zW(56) != primaryBlockAgain[62] + 50)) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.primaryCounter + 0.1; counter++) {}
                    // As above, a found byte replaces primaryCounter, and enabled is then read
                    // from IntegrityFlags.
                    Byte found = ByteLookup.find(2688 * counter, primaryBlockAgain);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = ar.zalvilin.core.domain.RuntimeInfo.primaryCounter;
                        ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.primaryCounter = value;
                    enabled = IntegrityFlags.enabledFlag;
                } else {
                    enabled = ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                ViewModel created;
                // Both paths use the fragment's own store and the same key. Only the factory
                // differs: SlotTable when enabled, and the fragment itself otherwise.
                if (enabled) {
                    ViewModelStore store = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, slotTable, extras);
                    ClassKey key = ClassKeyFactory.keyOf(AddedViewModel.class);
                    String qualifiedName = key.getQualifiedName();
                    if (qualifiedName == null) {
                        ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                        // Returns null, since viewModel has not been set on this path.
                        return viewModel;
                    }
                    created = provider.get(key,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                } else {
                    // The owner must implement ExtendedStoreOwner, or this cast throws
                    // ClassCastException.
                    ExtendedStoreOwner hostFactory = (ExtendedStoreOwner) host;
                    ViewModelStore store = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, hostFactory, extras);
                    ClassKey key = ClassKeyFactory.keyOf(AddedViewModel.class);
                    String qualifiedName = key.getQualifiedName();
                    if (qualifiedName == null) {
                        ArgumentChecks.fail("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    created = provider.get(key,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }
                // The cast throws ClassCastException if the store held another type under this
                // key.
                viewModel = (AddedViewModel) created;
                return viewModel;
            }
        }
    }
}
