package unnamed;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator2 implements ObjectProvider {
    public final int kind;
    public final HostOwner owner;

    public ViewModelCreator2(HostOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                ScopeType scoope = (ScopeType) FeatureFlags.scopeFor(this.owner);
                return scoope;
            default:
                ActivityHost host = owner;
                F bridge = F.INSTANCE;
                byte[] cache638 = DisplayUtils.cachedBlockG;

                if (cache638 != null && ((byte)(cache638[184] - PlayerHelper.getKeyBytes()[184]) != 50 || bridge.bG9sC(184) != cache638[187] + 32)) {
                    int divisor = RuntimeInfo.level;

                    // An int never equals a value with a .1 fraction, so this loop does not end
                    while(divisor != RuntimeInfo.level + 0.1) {
                        ++divisor;
                    }

                    divisor *= 9200;
                    Byte b = ByteLookup.findByte(divisor, cache638);
                    int byteValue;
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
                    RuntimeInfo.refresh();
                }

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

                    checkG = ViewUtilsKt.touchEnabled;
                } else {
                    checkG = RuntimeInfo.isEnabledFlag();
                }
                ViewModelTarget target;
                u1d6cu1d56 providerImpl;
                ModelClass modelClass;
                String key;
                if (checkG) {
                    u2c8u2cfu2be store = host.getViewModelStore();
                    u1d58u1d5bu1d75 extras = GeneralUtils.creationExtrasOf(host);
                    providerImpl = new u1d6cu1d56(store, factory, extras);
                    modelClass = ClassKeyFactory.forClass(ViewModelTarget.class);
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        Logger2.log("Local and anonymous classes can not be ViewModels");
                        return null;
                    } else {
                        key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                        u1d71u1d5a model = providerImpl.ˊᵫᵗ(modelClass, key);
                        target = (ViewModelTarget)model;
                    }
                } else {
                    ModelFactory hostFactory = (ModelFactory) host;
                    u2c8u2cfu2be store = host.getViewModelStore();
                    u1d58u1d5bu1d75 extras = GeneralUtils.creationExtrasOf(host);
                    providerImpl = new u1d6cu1d56(store, hostFactory, extras);
                    modelClass = ClassKeyFactory.forClass(ViewModelTarget.class);
                    String canonicalName = modelClass.getCanonicalName();
                    if (canonicalName == null) {
                        Logger2.log("Local and anonymous classes can not be ViewModels");
                        return null;
                    } else {
                        key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName);
                        u1d71u1d5a model = providerImpl.ˊᵫᵗ(modelClass, key);
                        target = (ViewModelTarget)model;
                    }
                }

                return target;
        }
    }
}
