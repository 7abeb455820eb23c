/*
 * Supplies a value chosen by kind: kind 0 returns playlist arguments converted from the owner
 * fragment, and any other kind returns a PlaylistViewModel from the owner's ViewModelStore. Before
 * the view model is built, three checks compare cached byte blocks against expected values; the
 * third also decides which factory the provider is built with, a SwitchingProvider with id 7 or
 * the owner itself.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator6
implements ObjectProvider {
    public final int kind;
    public final PriorityFragment owner;

    public ViewModelCreator6(PriorityFragment $owner, int id) {
        this.kind = id;
        this.owner = $owner;
    }

    @Override
    public final Object getData() {
        // Kind 0 skips the checks entirely; every other kind shares the path below.
        switch (this.kind) {
            case 0: {
                PlaylistArgs configData = AndroidScopes.convert(this.owner);
                return configData;
            }
        }
        ActivityHost activityHost = this.owner;
        F nativeBridge = F.INSTANCE;
        // Integrity checks: on a mismatch the counting loop never ends.
        byte[] blockG = DisplayUtils.cachedBlockG;
        // A null cached block skips the comparison and goes to the else branch, so the check only
        // acts on a loaded block.
        if (blockG != null && ((byte) (blockG[184] - PlayerHelper.getKeyBytes()[184]) != 50
                || nativeBridge.bG9sC(184) != blockG[187] + 32)) {
            int step;
            for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {
            }
            Byte found = ByteLookup.lookup(9200 * step, blockG);
            int value;
            if (found != null) {
                value = found.byteValue();
            } else {
                value = RuntimeInfo.level;
                RuntimeInfo.level = value + 1;
            }
            RuntimeInfo.level = value;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.isEnabledFlag();
        }
        byte[] blockE = NativeBridge.cachedBufferE;
        // The second check, on a different buffer, keeps its own state in RuntimeInfo.counter
        // rather than level.
        if (blockE != null && blockE[364] != 123) {
            int step;
            for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {
            }
            Byte found = ByteLookup.lookup(44772 * step, blockE);
            int value;
            if (found != null) {
                value = found.byteValue();
            } else {
                value = RuntimeInfo.counter;
                RuntimeInfo.counter = value + 1;
            }
            RuntimeInfo.counter = value;
            boolean transitionsReady = ViewUtilsKt.transitionsReady;
        } else {
            RuntimeInfo.getContextClass();
        }
        // Built before the third check but used only when that check selects it.
        SwitchingProvider switchingProvider = new SwitchingProvider(7, activityHost);
        byte[] blockG2 = DisplayUtils.cachedBlockG;
        boolean useSwitchingProvider;
        // Unlike the first two, this check's branches also set useSwitchingProvider, which picks
        // the factory below.
        if (blockG2 != null && ((byte) (blockG2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                || nativeBridge.tP3zW(56) != blockG2[62] + 50)) {
            int step;
            for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) {
            }
            Byte found = ByteLookup.lookup(2688 * step, blockG2);
            int value;
            if (found != null) {
                value = found.byteValue();
            } else {
                value = RuntimeInfo.level;
                RuntimeInfo.level = value + 1;
            }
            RuntimeInfo.level = value;
            useSwitchingProvider = ViewUtilsKt.touchEnabled;
        } else {
            useSwitchingProvider = RuntimeInfo.isEnabledFlag();
        }
        Object object;
        // Both branches build the provider on the same store and creation extras and differ only
        // in the factory.
        if (useSwitchingProvider) {
            ViewModelStore viewModelStore = activityHost.getViewModelStore();
            CreationExtras creationExtras = GeneralUtils.unwrapOrEmpty(activityHost);
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, switchingProvider, creationExtras);
            ModelClass modelClass = ClassKeyFactory.forClass(PlaylistViewModel.class);
            String className = modelClass.getQualifiedName();
            // getQualifiedName is null for local and anonymous classes; the error is logged and
            // null is returned instead of a view model.
            if (className == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the default-key prefix followed by the full class name, so lookups of the
            // same class in this store use one key.
            object = viewModelProviderImpl.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
        } else {
            // The cast throws ClassCastException if the owner is not an ExtendedStoreOwner.
            ExtendedStoreOwner extendedStoreOwner = (ExtendedStoreOwner)activityHost;
            ViewModelStore viewModelStore = activityHost.getViewModelStore();
            CreationExtras creationExtras = GeneralUtils.unwrapOrEmpty(activityHost);
            ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, extendedStoreOwner, creationExtras);
            ModelClass modelClass = ClassKeyFactory.forClass(PlaylistViewModel.class);
            String className = modelClass.getQualifiedName();
            if (className == null) {
                Logger2.error("Local and anonymous classes can not be ViewModels");
                return null;
            }
            object = viewModelProviderImpl.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className);
        }
        return object;
    }
}
