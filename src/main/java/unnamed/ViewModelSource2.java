/*
 * Returns a value on demand according to kind. Kind 0 reads the host FilePickerActivity's current
 * picker arguments. Any other kind resolves the StorageBrowser view model scoped to the fragment.
 * Before that, three comparisons of cached byte arrays against other sources may rewrite
 * RuntimeInfo.level and RuntimeInfo.counter, and the third one decides which factory builds the
 * model. The model is requested from the fragment's ViewModelStore under a key made from the
 * androidx default-key prefix plus the class's qualified name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.base.ui.filepicker.FilePickerActivity;

public final class ViewModelSource2 implements ObjectProvider {
    public final int kind;
    public final FilePickerFragment source;

    public ViewModelSource2(FilePickerFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                // The fragment's host activity must be a FilePickerActivity, or the cast fails.
                return (PickerArgs) ((FilePickerActivity) this.source.getHostActivity()).pickerArguments.getValue();
            default:
                {
                    androidx.fragment.app.Fragment owner = this.source;
                    F natives = F.INSTANCE;
                    // Compares the check data with native values; on mismatch the level is recomputed.
                    byte[] primary = DisplayUtils.cachedBlockG;
                    // A null array makes the whole condition false and takes the else branch;
                    // otherwise either of the two mismatches enters the recompute branch.
                    if (primary != null && ((byte) (primary[184] - PlayerHelper.getKeyBytes()[184]) != 50
                            || natives.bG9sC(184) != primary[187] + 32)) {
                        int i;
                        for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                        Byte b = ByteLookup.lookup(9200 * i, primary);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.level;
                            RuntimeInfo.level = byteValue + 1;
                        }
                        RuntimeInfo.level = byteValue;
                        boolean checkResult = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.isEnabledFlag();
                    }
                    byte[] secondary = NativeBridge.cachedBufferE;
                    // Unlike the first check, this one compares one entry with a constant; a null
                    // array again takes the else branch.
                    if (secondary != null && secondary[364] != 123) {
                        int step;
                        for (step = RuntimeInfo.counter; step != RuntimeInfo.counter + 0.1; step++) {}
                        Byte b = ByteLookup.lookup(44772 * step, secondary);
                        int byteValue;
                        if (b != null) {
                            byteValue = b.byteValue();
                        } else {
                            byteValue = RuntimeInfo.counter;
                            RuntimeInfo.counter = byteValue + 1;
                        }
                        RuntimeInfo.counter = byteValue;
                        boolean checkResult = ViewUtilsKt.transitionsReady;
                    } else {
                        RuntimeInfo.getContextClass();
                    }
                    // Built before the third check but used only when enabled turns out true.
                    SwitchingProvider factory = new SwitchingProvider(5, owner);
                    byte[] primaryAgain = DisplayUtils.cachedBlockG;
                    boolean enabled;
                    // The outcome fixes enabled: touchEnabled after a mismatch, isEnabledFlag()
                    // otherwise.
                    if (primaryAgain != null && ((byte) (primaryAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                            || natives.tP3zW(56) != primaryAgain[62] + 50)) {
                        int i;
                        for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {}
                        Byte b = ByteLookup.lookup(2688 * i, primaryAgain);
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
                    // Stays null if ErrorReporter.fail returns, so callers can get null from this
                    // path.
                    StorageBrowser browser = null;
                    ViewModel model;
                    // enabled picks the factory: SwitchingProvider(5, owner) or the owner itself as
                    // ExtendedStoreOwner. The store and default extras are the same in both
                    // branches.
                    if (enabled) {
                        ViewModelStore store = owner.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ModelProvider provider = new ModelProvider(store, factory, extras);
                        ClassKey reference = ClassKeyFactory.of(StorageBrowser.class);
                        String name = reference.getQualifiedName();
                        // getQualifiedName gives null for local and anonymous classes, which
                        // cannot be keyed.
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            return browser;
                        }
                        model = provider.get(reference,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    } else {
                        // This branch requires the fragment to also implement ExtendedStoreOwner,
                        // which then acts as the factory.
                        ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) owner;
                        ViewModelStore store = owner.getViewModelStore();
                        ModelExtras extras = GeneralUtils.unwrapOrEmpty(owner);
                        ModelProvider provider = new ModelProvider(store, storeOwner, extras);
                        ClassKey reference = ClassKeyFactory.of(StorageBrowser.class);
                        String name = reference.getQualifiedName();
                        if (name == null) {
                            ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                            return browser;
                        }
                        model = provider.get(reference,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                    }
                    browser = (StorageBrowser) model;
                    return browser;
                }
        }
    }
}
