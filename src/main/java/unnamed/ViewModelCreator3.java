/*
 * getData returns the scope of the held fragment when kind is 0. Any other kind first runs three
 * checks on cached byte blocks and then fetches GroupViewModel through a ViewModelProviderImpl
 * over the fragment's ViewModelStore. The third check picks the factory: a SwitchingProvider with
 * id 22 when it yields true, otherwise the fragment itself cast to ExtendedStoreOwner. Both paths
 * look up the same key string in the same store.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

/**
 * Supplies an object chosen by kind. 0 gives the fragment's scope. Any other value gives the
 * GroupViewModel kept in the fragment's ViewModelStore.
 */
public final class ViewModelCreator3 implements ObjectProvider {
    /**
     * Selects the branch in getData; only 0 has its own case, and every other value takes the view
     * model path.
     */
    public final int kind;
    /**
     * Serves as the scope owner for kind 0 and as the ViewModelStore owner and creation-extras
     * source otherwise.
     */
    public final GroupListFragment store;

    public ViewModelCreator3(GroupListFragment store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override
    public final Object getData() {
        switch (kind) {
            case 0:
                return AndroidScopes.scopeOf(store);
            default:
                ActivityHost activity = store;
                // Used by the comparisons in the first and third checks.
                F bridge = F.INSTANCE;
                byte[] block = DisplayUtils.cachedBlockG;
                // A null cached block skips the comparison and calls isEnabledFlag, whose result
                // is discarded on this path.
                if (block != null) {
                    // If either comparison mismatches, the loop below never finishes, so getData
                    // does not return on that path.
                    if ((byte) (block[184] - PlayerHelper.getKeyBytes()[184]) != 50 || bridge.bG9sC(184) != block[184 + 3] + 32) {
                        int seed;
                        // never ends: an int never equals a value ending in .1
                        for (seed = RuntimeInfo.level; seed != RuntimeInfo.level + 0.1; seed++) {
                        }
                        Byte b = ByteLookup.lookup(9200 * seed, block);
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
                        RuntimeInfo.isEnabledFlag();
                    }
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                // The second check reads a different cached buffer and compares a single byte. A
                // null buffer or a match calls getContextClass and discards its result.
                block = NativeBridge.cachedBufferE;
                if (block != null) {
                    if (block[364] != 123) {
                        int seed;
                        // never ends: an int never equals a value ending in .1
                        for (seed = RuntimeInfo.counter; seed != RuntimeInfo.counter + 0.1; seed++) {
                        }
                        Byte b = ByteLookup.lookup(156 * 287 * seed, block);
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
                        RuntimeInfo.getContextClass();
                    }
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built before the third check but used only when that check sets enabled to true.
                SwitchingProvider factory = new SwitchingProvider(22, activity);
                block = DisplayUtils.cachedBlockG;
                boolean enabled;
                // Unlike the first two checks, this one sets enabled. A null block or a passing
                // comparison takes the value from isEnabledFlag.
                if (block != null) {
                    if ((byte) (block[56] - PlayerHelper.getKeyBytes()[56]) != 48 || bridge.tP3zW(56) != block[56 + 6] + 50) {
                        int seed;
                        // never ends: an int never equals a value ending in .1
                        for (seed = RuntimeInfo.level; seed != RuntimeInfo.level + 0.1; seed++) {
                        }
                        Byte b = ByteLookup.lookup(42 * 64 * seed, block);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        enabled = ViewUtilsKt.touchEnabled;
                    } else {
                        enabled = RuntimeInfo.isEnabledFlag();
                    }
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }
                // enabled picks the factory: the SwitchingProvider here, or the fragment itself on
                // the fallback path below.
                if (enabled) {
                    ViewModelStore store = activity.getViewModelStore();
                    CreationExtras defaultCreationExtras = GeneralUtils.unwrapOrEmpty(activity);
                    ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(store, factory, defaultCreationExtras);
                    ModelClass modelClass = ClassKeyFactory.create(GroupViewModel.class);
                    String canonicalName = modelClass.getCanonicalName();
                    // A null canonical name logs an error and makes getData return null instead of
                    // a view model.
                    if (canonicalName == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key follows the AndroidX ViewModelProvider default-key form: the
                    // DefaultKey prefix, a colon, then the canonical name.
                    return (GroupViewModel) viewModelProviderImpl.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                }
                // The cast throws ClassCastException if the fragment does not implement
                // ExtendedStoreOwner.
                ExtendedStoreOwner provider = (ExtendedStoreOwner) activity;
                ViewModelStore store2 = activity.getViewModelStore();
                CreationExtras defaultCreationExtras2 = GeneralUtils.unwrapOrEmpty(activity);
                ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(store2, provider, defaultCreationExtras2);
                ModelClass modelClass2 = ClassKeyFactory.create(GroupViewModel.class);
                String canonicalName2 = modelClass2.getCanonicalName();
                if (canonicalName2 == null) {
                    Logger2.error("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // Uses the same key form and the same store as the enabled path.
                return (GroupViewModel) viewModelProviderImpl2.get(modelClass2, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName2);
        }
    }
}
