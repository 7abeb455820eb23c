/*
 * Lazily supplies one of two values to a ChannelsListFragment, chosen by kind. Kind 0 gets or
 * creates the ChannelGroupController view model that is scoped to the fragment's ancestor
 * ActivityHost. It builds a ViewModelProvider from that host's store, a SavedStateViewModelFactory
 * and the host's creation extras. Every other kind returns a boolean about whether the fragment's
 * panel should update.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

public final class ViewModelCreator7 implements ObjectProvider {
    public final int kind;
    public final ChannelsListFragment owner;

    /**
     * kind is fixed at construction. 0 selects the view model branch, and any other value selects
     * the boolean branch.
     */
    public ViewModelCreator7(ChannelsListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        int k = this.kind;
        boolean defaultValue = false;
        ChannelsListFragment fragment = this.owner;
        switch (k) {
            case 0:
                {
                    ChainSlot[] slots = ChannelsListFragment.properties;
                    ActivityHost host = AppUtils.findAncestor(fragment);
                    byte[] cachedBlock = DisplayUtils.cachedBlockG;
                    if (cachedBlock != null && ((byte) (cachedBlock[412] - PlayerHelper.getKeyBytes()[412]) != 118 || F.INSTANCE.yI3cD(412) != cachedBlock[413] + 21)) {
                        int index;
                        for (index = RuntimeInfo.level; index != RuntimeInfo.level + 0.1; index++) {}
                        Byte b = ByteLookup.lookupByte(48616 * index, cachedBlock);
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
                    ChannelGroupController group = null;
                    // The factory is bound to the host and not to the fragment, so the fragments
                    // under the same host share one instance.
                    ViewModelProvider.Factory factory = new SavedStateViewModelFactory((Application) AppContext.getContext(), host, null);
                    ViewModelStore store = host.getViewModelStore();
                    ModelExtras extras = GeneralUtils.creationExtrasFor(host);
                    ViewModelProviderImpl provider = new ViewModelProviderImpl(store, factory, extras);
                    ModelClass modelClass = ClassKeyFactory.of(ChannelGroupController.class);
                    String s = modelClass.getQualifiedName();
                    if (s != null) {
                        // The key follows the ViewModelProvider default-key form, the prefix
                        // joined to the qualified class name. Repeated calls therefore return the
                        // instance already stored in the host's ViewModelStore.
                        group = (ChannelGroupController) provider.getOrCreate(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
                    } else {
                        // Without a qualified name, no key can be built, so group stays null and
                        // null is returned.
                        Logger2.warn("Local and anonymous classes can not be ViewModels");
                    }
                    return group;
                }
            default:
                {
                    ChainSlot[] slots = ChannelsListFragment.properties;
                    // && binds tighter than ||. The result is true when the panel is hidden, or
                    // when the global pendingUpdate flag is set while the fragment's own
                    // pendingUpdate is clear. Otherwise the result is false.
                    return !fragment.isPanelVisible() || ViewUtilsKt.pendingUpdate && !fragment.pendingUpdate ? true : defaultValue;
                }
        }
    }
}
