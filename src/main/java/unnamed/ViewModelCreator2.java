/*
 * Supplies an object for an activity host, chosen by a kind fixed at construction: kind 0 returns
 * a coroutine scope for the host, and every other kind fetches a DefaultKindViewModel from the
 * host's ViewModelStore. Before the fetch, that branch runs three byte-cache comparisons that can
 * rewrite shared counters in RuntimeInfo. The last comparison yields a flag that picks either a
 * local ViewModelFactory8 or the host's default factory, while the store, extras and key are built
 * the same way for both.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import kotlinx.coroutines.CoroutineScope;

public final class ViewModelCreator2 implements ObjectProvider {
    /**
     * 0 selects the coroutine scope; any other value selects the view model path.
     */
    public final int kind;
    /**
     * Provides the view model store, the creation extras and, on one path, the default factory.
     */
    public final ActivityHost owner;

    public ViewModelCreator2(ActivityHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                CoroutineScope scoope = FeatureFlags.scopeFor(this.owner);
                return scoope;
            default:
                ActivityHost host = owner;
                F bridge = F.INSTANCE;
                byte[] cache638 = DisplayUtils.cachedBlockG;

                // The comparison runs only when the cached block is non-null; when it is null the
                // else branch calls isEnabledFlag and discards the result.
                if (cache638 != null && ((byte)(cache638[184] - PlayerHelper.getKeyBytes()[184]) != 50 || bridge.bG9sC(184) != cache638[187] + 32)) {
                    int divisor = RuntimeInfo.level;

                    // An int never equals a value with a .1 fraction, so this loop does not end
                    while(divisor != RuntimeInfo.level + 0.1) {
                        ++divisor;
                    }

                    divisor *= 9200;
                    Byte b = ByteLookup.findByte(divisor, cache638);
                    int byteValue;
                    // If findByte returns a byte, RuntimeInfo.level becomes that byte; if not,
                    // level is incremented and then set back to its earlier value, so starting
                    // from 5 it goes to 6 and returns to 5.
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;

                    boolean check638a = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }

                byte[] cache645 = NativeBridge.cachedBufferE;

                // Same pattern as the block above, applied to the NativeBridge buffer and
                // RuntimeInfo.counter instead of level.
                if (cache645 != null && cache645[364] != 123) {
                    int com = RuntimeInfo.counter;

                    while(com != RuntimeInfo.counter + 0.1) {
                        ++com;
                    }

                    com *= 44772;
                    Byte b = ByteLookup.findByte(com, cache645);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;

                    boolean check645a = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // Built before the flag is known, but used only when checkG is true.
                ViewModelFactory8 factory = new ViewModelFactory8(12);
                byte[] cacheG = DisplayUtils.cachedBlockG;
                boolean checkG;

                if (cacheG != null && ((byte)(cacheG[56] - PlayerHelper.getKeyBytes()[56]) != 48 || bridge.tP3zW(56) != cacheG[62] + 50)) {
                    int decreased = RuntimeInfo.level;

                    while(decreased != RuntimeInfo.level + 0.1) {
                        ++decreased;
                    }

                    decreased *= 2688;
                    Byte b = ByteLookup.findByte(decreased, cacheG);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }
                    RuntimeInfo.level = byteValue;

                    // checkG is touchEnabled when the comparison triggers and isEnabledFlag
                    // otherwise; true selects ViewModelFactory8, false the host's default factory.
                    checkG = ViewUtilsKt.touchEnabled;
                } else {
                    checkG = RuntimeInfo.isEnabledFlag();
                }
                DefaultKindViewModel target;
                ViewModelProviderImpl providerImpl;
                ModelClass modelClass;
                String key;
                if (checkG) {
                    ViewModelStore store = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    providerImpl = new ViewModelProviderImpl(store, factory, extras);
                    modelClass = ClassKeyFactory.forClass(DefaultKindViewModel.class);
                    String canonicalName = modelClass.getCanonicalName();
                    // getCanonicalName is null for local and anonymous classes; the method then
                    // logs and returns null instead of throwing, so callers of getData can receive
                    // null.
                    if (canonicalName == null) {
                        Logger2.log("Local and anonymous classes can not be ViewModels");
                        return null;
                    } else {
                        // The prefix plus canonical name matches the default key format of
                        // ViewModelProvider, so both branches ask the store for the same slot.
                        key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                        Object model = providerImpl.get(modelClass, key);
                        target = (DefaultKindViewModel)model;
                    }
                } else {
                    // Only the factory differs from the other branch; store, extras and key are
                    // built identically.
                    ViewModelProvider.Factory hostFactory = host.getDefaultViewModelProviderFactory();
                    ViewModelStore store = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasOf(host);
                    providerImpl = new ViewModelProviderImpl(store, hostFactory, extras);
                    modelClass = ClassKeyFactory.forClass(DefaultKindViewModel.class);
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        Logger2.log("Local and anonymous classes can not be ViewModels");
                        return null;
                    } else {
                        key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                        Object model = providerImpl.get(modelClass, key);
                        target = (DefaultKindViewModel)model;
                    }
                }

                return target;
        }
    }
}
