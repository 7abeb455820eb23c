/*
 * Supplies an object on demand for a fragment: kind 0 reads device arguments from it, and any
 * other kind returns the ActivationViewModel held in the fragment's view-model store. On that
 * second path, checks on cached byte arrays may overwrite the shared RuntimeInfo level and
 * counter. A third check sets a flag that picks the provider's second argument: a fresh SlotTable
 * when set, otherwise the fragment itself as an ExtendedStoreOwner. Both variants look the model
 * up under the same key built from the class's qualified name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator9 implements ObjectProvider {
    /**
     * Set in the constructor and read by getData: 0 returns device arguments, every other value
     * the view model.
     */
    public final int kind;
    public final ActivationFragment source;

    public ViewModelCreator9(ActivationFragment fragment, int i) {
        this.kind = i;
        this.source = fragment;
    }

    @Override
    public final Object getData() {
        switch (this.kind) {
            case 0:
                return (DeviceArgs) FeatureFlags.readArgs(this.source);
            default:
                AbstractDetailsFragment host = this.source;
                F bridge = F.INSTANCE;
                // Compare the cached bytes with the key bytes and the native values
                byte[] cachedBlock = DisplayUtils.cachedBlockG;
                // A null cached block goes straight to the else branch; otherwise this branch runs
                // when either comparison disagrees.
                if (cachedBlock != null && (((byte) (cachedBlock[184] - PlayerHelper.getKeyBytes()[184])) != 50 || bridge.bG9sC(184) != cachedBlock[184 + 3] + 32)) {
                    int i = RuntimeInfo.level;
                    while (true) {
                        if (i == RuntimeInfo.level + 0.1d) {
                            break;
                        } else {
                            i += RuntimeInfo.level + 0.1d < RuntimeInfo.level - 0.1d ? -1 : 1;
                        }
                    }
                    // A byte found in the cached block replaces RuntimeInfo.level; when none is
                    // found the level ends unchanged.
                    Byte found = ByteLookup.find(i * 9200, cachedBlock);
                    if (found != null) {
                        RuntimeInfo.level = found.byteValue();
                    } else {
                        int previous = RuntimeInfo.level;
                        RuntimeInfo.level = previous + 1;
                        RuntimeInfo.level = previous;
                    }
                    boolean ready = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                byte[] cachedBuffer = NativeBridge.cachedBufferE;
                // Here a null buffer, or one whose checked byte matches, takes the plain branch;
                // only a present buffer that differs can change RuntimeInfo.counter.
                if (cachedBuffer == null || cachedBuffer[364] == 123) {
                    RuntimeInfo.getContextClass();
                } else {
                    int i = RuntimeInfo.counter;
                    while (true) {
                        if (i == RuntimeInfo.counter + 0.1d) {
                            break;
                        } else {
                            i += RuntimeInfo.counter + 0.1d < RuntimeInfo.counter - 0.1d ? -1 : 1;
                        }
                    }
                    // Same rule as for level: a found byte becomes the new counter, otherwise the
                    // counter stays as it was.
                    Byte found = ByteLookup.find(i * 44772, cachedBuffer);
                    if (found != null) {
                        RuntimeInfo.counter = found.byteValue();
                    } else {
                        int previous = RuntimeInfo.counter;
                        RuntimeInfo.counter = previous + 1;
                        RuntimeInfo.counter = previous;
                    }
                    boolean ready = ViewUtilsKt.transitionsReady;
                }
                // Used as the provider's second argument only when the flag below is true.
                SlotTable slotTable = new SlotTable(2);
                byte[] cachedBlock2 = DisplayUtils.cachedBlockG;
                // Read from ViewUtilsKt.touchEnabled when the check on the cached block disagrees,
                // else from RuntimeInfo.isEnabledFlag; it decides which provider is built.
                boolean enabled;
                if (cachedBlock2 != null && (((byte) (cachedBlock2[56] - PlayerHelper.getKeyBytes()[56])) != 48 || bridge.tP3zW(56) != cachedBlock2[56 + 6] + 50)) {
                    int i = RuntimeInfo.level;
                    while (true) {
                        if (i == RuntimeInfo.level + 0.1d) {
                            break;
                        } else {
                            i += RuntimeInfo.level + 0.1d < RuntimeInfo.level - 0.1d ? -1 : 1;
                        }
                    }
                    Byte found = ByteLookup.find(i * 2688, cachedBlock2);
                    if (found != null) {
                        RuntimeInfo.level = found.byteValue();
                    } else {
                        int previous = RuntimeInfo.level;
                        RuntimeInfo.level = previous + 1;
                        RuntimeInfo.level = previous;
                    }
                    enabled = ViewUtilsKt.touchEnabled;
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }
                ViewModel model;
                if (enabled) {
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(host.getStore(), slotTable, GeneralUtils.unwrapOrEmpty(host));
                    ClassKey modelClass = ClassKeyFactory.create(ActivationViewModel.class);
                    // qualifiedName is null for local and anonymous classes, as the error message
                    // below reports.
                    String name = modelClass.qualifiedName();
                    if (name == null) {
                        // If fail returns instead of throwing, getData yields null.
                        ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    // The key joins androidx's default-key prefix with the class name, so repeated
                    // calls against the same store ask for the same entry.
                    model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // The cast throws ClassCastException if the host fragment is not an
                    // ExtendedStoreOwner.
                    ExtendedStoreOwner owner = (ExtendedStoreOwner) host;
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(host.getStore(), owner, GeneralUtils.unwrapOrEmpty(host));
                    ClassKey modelClass = ClassKeyFactory.create(ActivationViewModel.class);
                    String name = modelClass.qualifiedName();
                    if (name == null) {
                        ErrorReporter.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    model = provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                }
                return (ActivationViewModel) model;
        }
    }
}
