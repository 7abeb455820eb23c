/*
 * Supplies one of two objects depending on kind. Kind 0 reads a lazily held ParcelableRange
 * through the owner's parent chain; any other kind resolves a RecordingsSettingsViewModel from the
 * owner's ViewModelStore. Before resolving the model, three byte checks run against
 * DisplayUtils.cachedBlockG, NativeBridge.cachedBufferE and values from F, and each failing check
 * rewrites RuntimeInfo.level or RuntimeInfo.counter. The third check also picks the factory: a
 * fresh SlotTable(6) when touchEnabled is set, otherwise the owner itself acting as ModelFactory.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelSupplier10 implements ObjectProvider {

    /**
     * Chooses the branch in getData: 0 for the range, any other value for the view model.
     */
    public final int kind;
    public final RecordingsSettingsFragment2 owner;

    public ViewModelSupplier10(RecordingsSettingsFragment2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        int kind = this.kind;
        Object result = null;
        switch (kind) {
            case 0: {
                // When parent is null, result (still null at this point) takes the place of
                // parent.parent.
                ActivityHost parent = this.owner.parent;
                return (ParcelableRange) ((LazyHolder) (parent != null ? parent.parent : result)).lazyValue.getValue();
            }
            default: {
                ActivityHost screen = this.owner;
                F nativeBridge = F.INSTANCE;
                // Compares stored bytes against the reference table and native values;
                // on mismatch the loop below never terminates.
                byte[] displayBytes = DisplayUtils.cachedBlockG;
                // A null cachedBlockG passes. Otherwise the check passes only when both the
                // difference from PlayerHelper's key byte and F's native value agree with the
                // stored bytes; any mismatch takes the RuntimeInfo.level path.
                if (displayBytes != null && ((byte) (displayBytes[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeBridge.bG9sC(184) != displayBytes[187] + 32)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                    }

                    // When lookup returns null, level is bumped and then set back to its earlier
                    // value by the store below, leaving it unchanged.
                    Byte found = ByteLookup.lookup(9200 * level, displayBytes);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }

                    RuntimeInfo.level = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }

                byte[] equalityBytes = NativeBridge.cachedBufferE;
                // The second check compares a single stored byte of NativeBridge.cachedBufferE,
                // and a null buffer passes. A failure updates RuntimeInfo.counter the same way the
                // first check updates level.
                if (equalityBytes != null && equalityBytes[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                    }

                    Byte found = ByteLookup.lookup(44772 * counter, equalityBytes);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }

                    RuntimeInfo.counter = byteValue;
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // This factory is used only when touchEnabled turns out true.
                SlotTable defaultFactory = new SlotTable(6);
                byte[] checkBytes = DisplayUtils.cachedBlockG;
                boolean touchEnabled;
                // The third check also yields touchEnabled: it is read from ViewUtilsKt after a
                // failed check and from RuntimeInfo.isEnabledFlag otherwise.
                if (checkBytes != null && ((byte) (checkBytes[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeBridge.tP3zW(56) != checkBytes[62] + 50)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                    }

                    Byte found = ByteLookup.lookup(2688 * level, checkBytes);
                    int byteValue;
                    if (found != null) {
                        byteValue = found.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }

                    RuntimeInfo.level = byteValue;
                    touchEnabled = ViewUtilsKt.touchEnabled;
                } else {
                    touchEnabled = RuntimeInfo.isEnabledFlag();
                }

                ViewModel model;
                // Both branches build a ModelProvider from the same store and extras and differ
                // only in the factory they pass.
                if (touchEnabled) {
                    ViewModelStore store = screen.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(screen);
                    ModelProvider provider = new ModelProvider(store, defaultFactory, extras);
                    ClassKey key = ClassKeyFactory.of(RecordingsSettingsViewModel.class);
                    String name = key.qualifiedName();
                    // A class without a qualified name is reported through Logger2, and getData
                    // then returns null instead of a model.
                    if (name == null) {
                        Logger2.report("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    // The key string is the androidx default-key prefix joined to the class's
                    // qualified name.
                    model = provider.getModel(key,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // The owner must implement ModelFactory, or this cast throws
                    // ClassCastException.
                    ModelFactory factory = (ModelFactory) screen;
                    ViewModelStore store = screen.getModelStore();
                    ModelExtras extras = GeneralUtils.unwrapOrEmpty(screen);
                    ModelProvider provider = new ModelProvider(store, factory, extras);
                    ClassKey key = ClassKeyFactory.of(RecordingsSettingsViewModel.class);
                    String name = key.qualifiedName();
                    if (name == null) {
                        Logger2.report("Local and anonymous classes can not be ViewModels");
                        return result;
                    }
                    model = provider.getModel(key,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                }

                // The cast relies on the provider returning a RecordingsSettingsViewModel for this
                // class key.
                result = (RecordingsSettingsViewModel) model;
                return result;
            }
        }
    }
}
