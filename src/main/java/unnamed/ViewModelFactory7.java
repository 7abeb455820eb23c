/*
 * Supplies one value per variant for a playlist owner. Variant 0 delegates to FeatureFlags,
 * variants 1 and 2 fetch view models through a ViewModelProviderImpl, and any other variant reads
 * the isVod flag from the hosting PlaylistWizardActivity's wizard arguments. Variant 1 keys a
 * PlaylistViewModelHolder to the activity's store, while variant 2 keys a ResultChannel to the
 * owner's own store. Before building a provider, variants 1 and 2 run integrity checks against
 * byte tables held in DisplayUtils and NativeBridge, which update counters in IntegrityGuard. In
 * variant 2 the outcome of a third check also decides which factory creates the ResultChannel.
 */
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityGuard;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;

public final class ViewModelFactory7 implements ObjectProvider {

    /**
     * Set once at construction; getData switches on it, and every value other than 0, 1 and 2
     * falls through to the isVod lookup.
     */
    public final int variant;
    public final PlaylistRequest owner;

    public ViewModelFactory7(PlaylistRequest owner, int i) {
        this.variant = i;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (this.variant) {
            case 0:
                // The result is cast to ViewModelResult, so a value of another type from
                // FeatureFlags fails here with a ClassCastException.
                return (ViewModelResult) FeatureFlags.resolve(owner);
                
            case 1: {
                ViewModelStoreOwner componentActivity = owner;
                // Taking the store from the activity rather than from the owner places the view
                // model in the activity's store, where other users of that store share it.
                androidx.fragment.app.FragmentActivity provider = owner.requireActivity();

                // Integrity checks on the embedded tables
                byte[] primary = DisplayUtils.cachedBlockG;
                // The comparison only runs when the table is loaded; a null table goes straight to
                // checkFirst in the else branch. When either compared value differs, a replacement
                // counter value is looked up from the table.
                if (primary != null && ((byte) (primary[348] - PlayerHelper.getKeyBytes()[348]) != 81
                        || F.INSTANCE.v0Fw4(348) != primary[351] + 73)) {
                    int counter;
                    for (counter = IntegrityGuard.firstCounter; counter
                            != IntegrityGuard.firstCounter + 0.1; counter++) {
                    }
                    Byte found = ByteLookup.find(28188 * counter, primary);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = IntegrityGuard.firstCounter;
                        IntegrityGuard.firstCounter = value + 1;
                    }
                    // Either way the counter ends holding value: a byte found in the table, or its
                    // own previous value when the lookup returns null.
                    IntegrityGuard.firstCounter = value;
                    boolean flag = IntegrityFlags.first;
                } else {
                    IntegrityGuard.checkFirst();
                }
                byte[] secondary = NativeBridge.cachedBufferE;
                // The secondary table gets a single-byte comparison; as above, a null table runs
                // checkSecond instead.
                if (secondary != null && secondary[342] != 42) {
                    int counter;
                    for (counter = IntegrityGuard.secondCounter; counter
                            != IntegrityGuard.secondCounter + 0.1; counter++) {
                    }
                    Byte found = ByteLookup.find(14364 * counter, secondary);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = IntegrityGuard.secondCounter;
                        IntegrityGuard.secondCounter = value + 1;
                    }
                    IntegrityGuard.secondCounter = value;
                    boolean flag = IntegrityFlags.first;
                } else {
                    IntegrityGuard.checkSecond();
                }

                // Built around the owner and handed to the provider as the factory for the
                // activity-scoped view model.
                SwitchingProvider extraPrb = new SwitchingProvider(16, componentActivity);
                ViewModelStore store = provider.getViewModelStore();
                ModelExtras extras = GeneralUtils.getCreationExtras(provider);
                ViewModelProviderImpl viewModelProvider = new ViewModelProviderImpl(store, extraPrb, extras);
                // The canonical name is null for local and anonymous classes, which is why the
                // else branch logs an error and returns null.
                ModelClass kClass = ClassKeyFactory.of(PlaylistViewModelHolder.class);
                String qualifiedName = kClass.getCanonicalName();
                if (qualifiedName != null) {
                    // Uses the same key format as androidx's ViewModelProvider default key, a
                    // fixed prefix followed by the class's canonical name.
                    String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                    PlaylistViewModelHolder viewModel = (PlaylistViewModelHolder) viewModelProvider.get(kClass, key);
                    return viewModel;
                } else {
                    Logger2.logError("Local and anonymous classes can not be ViewModels");
                    return null;
                }
            }
                
            case 2: {
                // Unlike variant 1, this variant keys its view model to the owner's own
                // ViewModelStore.
                ViewModelStoreOwner componentActivity = owner;
                F runtime = F.INSTANCE;

                // Integrity checks on the embedded tables
                byte[] primary = DisplayUtils.cachedBlockG;
                if (primary != null && ((byte) (primary[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || runtime.bG9sC(184) != primary[187] + 32)) {
                    int counter;
                    for (counter = IntegrityGuard.firstCounter; counter
                            != IntegrityGuard.firstCounter + 0.1; counter++) {
                    }
                    Byte found = ByteLookup.find(9200 * counter, primary);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = IntegrityGuard.firstCounter;
                        IntegrityGuard.firstCounter = value + 1;
                    }
                    IntegrityGuard.firstCounter = value;
                    boolean flag = IntegrityFlags.first;
                } else {
                    IntegrityGuard.checkFirst();
                }
                byte[] secondary = NativeBridge.cachedBufferE;
                if (secondary != null && secondary[364] != 123) {
                    int counter;
                    for (counter = IntegrityGuard.secondCounter; counter
                            != IntegrityGuard.secondCounter + 0.1; counter++) {
                    }
                    Byte found = ByteLookup.find(44772 * counter, secondary);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = IntegrityGuard.secondCounter;
                        IntegrityGuard.secondCounter = value + 1;
                    }
                    IntegrityGuard.secondCounter = value;
                    boolean flag = IntegrityFlags.first;
                } else {
                    IntegrityGuard.checkSecond();
                }

                // Built before the third check and used as the factory only when that check
                // passes.
                SlotTable extraFessm = new SlotTable(22);

                // The outcome of this check picks the factory used below
                byte[] primaryAgain = DisplayUtils.cachedBlockG;
                boolean verified;
                // Same shape as the earlier checks, but its outcome is kept: on a mismatch
                // verified comes from IntegrityFlags.second, otherwise from the result of
                // checkFirst.
                if (primaryAgain != null && ((byte) (primaryAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || runtime.tP3zW(56) != primaryAgain[62] + 50)) {
                    int counter;
                    for (counter = IntegrityGuard.firstCounter; counter
                            != IntegrityGuard.firstCounter + 0.1; counter++) {
                    }
                    Byte found = ByteLookup.find(2688 * counter, primaryAgain);
                    int value;
                    if (found != null) {
                        value = found.byteValue();
                    } else {
                        value = IntegrityGuard.firstCounter;
                        IntegrityGuard.firstCounter = value + 1;
                    }
                    IntegrityGuard.firstCounter = value;
                    verified = IntegrityFlags.second;
                } else {
                    verified = IntegrityGuard.checkFirst();
                }

                if (verified) {
                    ViewModelStore store = componentActivity.getViewModelStore();
                    ModelExtras extras = GeneralUtils.getCreationExtras(componentActivity);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, extraFessm, extras);
                    
                    ModelClass kClass = ClassKeyFactory.of(ResultChannel.class);
                    String qualifiedName = kClass.getCanonicalName();
                    if (qualifiedName != null) {
                        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                        ResultChannel viewModel = (ResultChannel) provider.get(kClass, key);
                        return viewModel;
                    } else {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                } else {
                    // Without verification the owner itself serves as the factory; the cast throws
                    // ClassCastException if the owner is not an ExtendedStoreOwner.
                    ExtendedStoreOwner storeFactory = (ExtendedStoreOwner) componentActivity;
                    ViewModelStore store = componentActivity.getViewModelStore();
                    ModelExtras extras = GeneralUtils.getCreationExtras(componentActivity);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, storeFactory, extras);
                    ModelClass kClass = ClassKeyFactory.of(ResultChannel.class);
                    String qualifiedName = kClass.getCanonicalName();
                    if (qualifiedName != null) {
                        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName);
                        ResultChannel model = (ResultChannel) provider.get(kClass, key);
                        
                        return model;
                    } else {
                        Logger2.logError("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                }
            }
                
            default:
                // Assumes the owner's activity is a PlaylistWizardActivity; any other activity
                // fails the cast, and a null one fails the call.
                return ((PlaylistWizardActivity) this.owner.getActivity()).getWizardArgs().isVod;
        }
    }
}
