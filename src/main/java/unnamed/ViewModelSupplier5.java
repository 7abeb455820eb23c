/*
 * Supplies an object chosen by index. Index 0 yields the PlaylistArgs4 scoped to the source
 * activity, and any other index yields the activity's ClassKeyFactory view model. Before fetching
 * that model, byte checks on two cached buffers may rewrite RuntimeInfo fields. A third check
 * decides whether ViewModelFactory8 or the activity itself creates the model, and both paths use
 * the same default key.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier5 implements ObjectProvider {
    /**
     * Selects the branch in getData; only 0 is special-cased, and every other value takes the
     * default branch.
     */
    public final int index;
    public final HostActivity source;

    public ViewModelSupplier5(HostActivity source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object getData() {
        switch (this.index) {
            case 0:
                return (PlaylistArgs4) AndroidScopes.obtain(this.source);
            default:
                ActivityHost host = this.source;
                F bridge = F.INSTANCE;
                // When the cached block is present and either check at position 184 disagrees,
                // RuntimeInfo.level may be replaced from a byte found in the buffer; otherwise,
                // including when the block is null, only isEnabledFlag is called.
                byte[] secureBuffer = DisplayUtils.cachedBlockG;
                if (secureBuffer != null
                        && ((byte) (secureBuffer[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || bridge.bG9sC(184) != secureBuffer[184 + 3] + 32)) {
                    int step;
                    for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) ;
                    Byte value = ByteLookup.findByte(9200 * step, secureBuffer);
                    RuntimeInfo.level = value != null ? value.byteValue() : RuntimeInfo.level++;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                // Same pattern on the second buffer, keyed on position 364 and updating
                // RuntimeInfo.counter.
                secureBuffer = NativeBridge.cachedBufferE;
                if (secureBuffer != null && secureBuffer[364] != 123) {
                    int step;
                    for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) ;
                    Byte value = ByteLookup.findByte(44772 * step, secureBuffer);
                    RuntimeInfo.counter = value != null ? value.byteValue() : RuntimeInfo.counter++;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built up front, though only the useFactory branch passes it to a provider.
                ViewModelFactory8 factory = new ViewModelFactory8(4);
                secureBuffer = DisplayUtils.cachedBlockG;
                boolean useFactory;
                // The third check, at position 56, chooses the factory: a failed check takes
                // ViewUtilsKt.touchEnabled, while a passed check or a null block takes
                // RuntimeInfo.isEnabledFlag().
                if (secureBuffer != null
                        && ((byte) (secureBuffer[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || bridge.tP3zW(56) != secureBuffer[56 + 6] + 50)) {
                    int step;
                    for (step = RuntimeInfo.level; step != RuntimeInfo.level + 0.1; step++) ;
                    Byte value = ByteLookup.findByte(2688 * step, secureBuffer);
                    RuntimeInfo.level = value != null ? value.byteValue() : RuntimeInfo.level++;
                    useFactory = ViewUtilsKt.touchEnabled;
                } else {
                    useFactory = RuntimeInfo.isEnabledFlag();
                }

                if (useFactory) {
                    ViewModelStore store = host.getModelStore();
                    ModelCreationExtras defaultViewModelCreationExtras = GeneralUtils.defaultExtras(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store,
                            factory,
                            defaultViewModelCreationExtras);
                    // The key is the androidx default-key prefix plus the class's qualified name,
                    // so a plain get for ClassKeyFactory on this store would address the same
                    // entry.
                    ClassReference modelClass = ClassReferences.of(ClassKeyFactory.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // A null qualified name, as for local or anonymous classes, is rejected, and
                    // null is returned if fail returns.
                    if (qualifiedName == null) {
                        ArgumentErrors.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    return (ClassKeyFactory) provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                }

                // Otherwise the host, cast to ExtendedStoreOwner, acts as the factory for the same
                // store and key.
                ViewModelStore ownerStore = host.getModelStore();
                ModelCreationExtras ownerExtras = GeneralUtils.defaultExtras(host);
                ViewModelProviderImpl ownerProvider = new ViewModelProviderImpl(ownerStore,
                        (ExtendedStoreOwner) host,
                        ownerExtras);
                ClassReference ownerModelClass = ClassReferences.of(ClassKeyFactory.class);
                String ownerQualifiedName = ownerModelClass.getQualifiedName();
                if (ownerQualifiedName == null) {
                    ArgumentErrors.fail("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                return (ClassKeyFactory) ownerProvider.get(ownerModelClass,
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(ownerQualifiedName));
        }
    }
}
