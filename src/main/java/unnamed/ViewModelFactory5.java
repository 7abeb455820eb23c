/*
 * Supplies a view model for ExternalPlayerSettingsFragment on demand. Kind 0 reads the view model
 * of the BackHandlingFragment reached through the fragment's host. Any other kind first runs two
 * checks on cached byte blocks, which may reset RuntimeInfo.level and RuntimeInfo.counter. A third
 * check sets a flag that picks the factory: a SwitchingProvider built with 27, or the fragment
 * itself. Either way, GroupOptionsViewModel comes from the fragment's own store under the default
 * key.
 */
package unnamed;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

/**
 * Kind 0 returns the host fragment's view model. Any other kind returns a GroupOptionsViewModel view model
 * for the fragment.
 */
public final class ViewModelFactory5 implements ObjectProvider {
    public final int kind;
    public final ExternalPlayerSettingsFragment owner;

    public ViewModelFactory5(final ExternalPlayerSettingsFragment owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        int kind = this.kind;
        Object obj = null;
        ExternalPlayerSettingsFragment fragment = this.owner;

        switch (kind) {
            case 0: {
                ActivityHost host = fragment.host;
                // With no host, backFragment is null and reading its viewModel on the next line
                // throws NullPointerException.
                BackHandlingFragment backFragment = (BackHandlingFragment) (host != null ? host.host : obj);
                return backFragment.viewModel.getValue();
            }
            default: {

                F bridge = F.INSTANCE;
                byte[] block = DisplayUtils.cachedBlockG;

                // Integrity check of the cached block against the native key table
                if (block != null && (((byte) (block[184] - PlayerHelper.getKeyBytes()[184])) != 50
                        || bridge.bG9sC(184) != block[187] + 32)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                    }

                    // Looks up a byte in the block at an offset scaled from the current level.
                    Byte value = ByteLookup.findByte(9200 * level, block);
                    int byteValue;

                    // A byte that is found becomes the new level. With none, level goes up by one
                    // and is then set back to the saved value: with level 5, it becomes 6 and then
                    // 5 again.
                    if (value != null) {
                        byteValue = value.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }

                    RuntimeInfo.level = byteValue;
                    boolean checked = CheckState.checked;
                } else {
                    // The flag is read, but its value is not kept on this path.
                    RuntimeInfo.isEnabledFlag();
                }

                byte[] buffer = NativeBridge.cachedBufferE;

                // This second check tests a single byte of the native buffer and updates
                // RuntimeInfo.counter the same way the first updates level.
                if (buffer != null && buffer[364] != 123) {
                    int counter;
                    for (counter = RuntimeInfo.counter; counter != RuntimeInfo.counter + 0.1; counter++) {
                    }

                    Byte value = ByteLookup.findByte(44772 * counter, buffer);
                    int byteValue;

                    if (value != null) {
                        byteValue = value.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }

                    RuntimeInfo.counter = byteValue;
                    boolean checked = CheckState.checked;
                } else {
                    RuntimeInfo.getContextClass();
                }

                // This provider is built whatever the flag turns out to be, but it is used only
                // when the flag is set.
                SwitchingProvider factory = new SwitchingProvider(27, fragment);
                byte[] secondBlock = DisplayUtils.cachedBlockG;
                boolean enabled;

                // Unlike the two checks above, this one decides which factory is used: a failed
                // check takes CheckState.enabled, and a passing one asks
                // RuntimeInfo.isEnabledFlag().
                if (secondBlock != null && (((byte) (secondBlock[56] - PlayerHelper.getKeyBytes()[56])) != 48
                        || bridge.tP3zW(56) != secondBlock[62] + 50)) {
                    int level;
                    for (level = RuntimeInfo.level; level != RuntimeInfo.level + 0.1; level++) {
                    }

                    Byte value = ByteLookup.findByte(2688 * level, secondBlock);
                    int byteValue;

                    if (value != null) {
                        byteValue = value.byteValue();
                    } else {
                        byteValue = RuntimeInfo.level;
                        RuntimeInfo.level = byteValue + 1;
                    }

                    RuntimeInfo.level = byteValue;
                    enabled = CheckState.enabled;
                } else {
                    enabled = RuntimeInfo.isEnabledFlag();
                }

                if (!enabled) {
                    // The fragment serves as its own factory here; the cast throws
                    // ClassCastException if it does not implement both types.
                    ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) (ActivityHost) fragment;
                    ViewModelProviderImpl impl1 = new ViewModelProviderImpl(fragment.getStore(), storeOwner, GeneralUtils.unwrapOrEmpty(fragment));

                    ClassKey cls = ClassKeyFactory.keyFor(GroupOptionsViewModel.class);
                    String key2 = cls.getQualifiedName();

                    // A class with no qualified name cannot make a key, so the error is logged and
                    // null is returned instead of a view model.
                    if (key2 == null) {
                        Logger2.error("Local and anonymous classes can not be ViewModels");

                        return obj;
                    }

                    // Both branches use the same store and key. Whichever runs first creates the
                    // GroupOptionsViewModel, and the other gets that same instance.
                    return (GroupOptionsViewModel) impl1.getViewModel(cls, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key2));
                }

                // When the flag is set, SwitchingProvider 27 creates the view model, stored under
                // the same key as the other branch.
                ViewModelProviderImpl impl = new ViewModelProviderImpl(fragment.getStore(), factory, GeneralUtils.unwrapOrEmpty(fragment));
                ClassKey cls = ClassKeyFactory.keyFor(GroupOptionsViewModel.class);

                String key = cls.getQualifiedName();

                if (key == null) {
                    Logger2.error("Local and anonymous classes can not be ViewModels");

                    return obj;
                }

                return (GroupOptionsViewModel) impl.getViewModel(cls, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
            }
        }
    }
}
