/*
 * Supplies a value for CopyOrMoveGroupsFragment, chosen by an index given at construction. Index 0
 * returns the host activity's current selection arguments. Any other index returns a
 * TimeoutRequest view model scoped to the fragment's ViewModelStore. Before that lookup, three
 * checks compare cached byte tables and update counters in RuntimeInfo. The result of the last
 * check decides which factory creates the view model: a SwitchingProvider built around the
 * fragment, or the fragment itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;
import ar.zalvilin.tv.tvguide.ui.CopyChannelsActivity;

public final class TvGuideViewModelProvider implements ObjectProvider {
    /**
     * 0 selects the activity's selection arguments; every other value selects the view model.
     */
    public final int index;
    public final CopyOrMoveGroupsFragment owner;

    public TvGuideViewModelProvider(CopyOrMoveGroupsFragment owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object getData() {
        switch (this.index) {
            case 0:
                // requireActivity throws when the fragment is not attached, and the cast fails if
                // the host activity is not a CopyChannelsActivity.
                return (ChannelSelectionArgs) ((CopyChannelsActivity) this.owner.requireActivity()).selectionArgs.getValue();
            default: {
                Fragment host = this.owner;
                F nativeChecks = F.instance;
                // Integrity check against the stored table
                byte[] expected = DisplayUtils.cachedBlockG;
                if (expected != null && ((byte) (expected[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeChecks.bG9sC(184) != expected[187] + 32)) {
                    int i;
                    for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                    Byte b = ByteLookup.find(9200 * i, expected);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    boolean verified = CheckState.verified;
                } else {
                    RuntimeInfo.check();
                }
                byte[] resources = NativeBridge.cachedBufferE;
                if (resources != null && resources[364] != 123) {
                    int resourceIndex;
                    for (resourceIndex = RuntimeInfo.resourceCounter; resourceIndex
                            != RuntimeInfo.resourceCounter + 0.1; resourceIndex++) {}
                    Byte b = ByteLookup.find(44772 * resourceIndex, resources);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.resourceCounter;
                        RuntimeInfo.resourceCounter = byteValue + 1;
                    }
                    RuntimeInfo.resourceCounter = byteValue;
                    boolean verified = CheckState.verified;
                } else {
                    RuntimeInfo.getContextClass();
                }
                // Built in every case but used only when fallback is true.
                SwitchingProvider factory = new SwitchingProvider(4, host);
                byte[] expectedAgain = DisplayUtils.cachedBlockG;
                boolean fallback;
                // The outcome of this check sets fallback, which picks the factory below.
                if (expectedAgain != null && ((byte) (expectedAgain[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeChecks.tP3zW(56) != expectedAgain[62] + 50)) {
                    int i;
                    for (i = RuntimeInfo.counter; i != RuntimeInfo.counter + 0.1; i++) {}
                    Byte b = ByteLookup.find(2688 * i, expectedAgain);
                    int byteValue;
                    if (b != null) {
                        byteValue = b.byteValue();
                    } else {
                        byteValue = RuntimeInfo.counter;
                        RuntimeInfo.counter = byteValue + 1;
                    }
                    RuntimeInfo.counter = byteValue;
                    fallback = CheckState.fallback;
                } else {
                    fallback = RuntimeInfo.check();
                }
                // Stays null only when the class has no qualified name and the method returns
                // right after ErrorUtils.fail.
                TimeoutRequest viewModel = null;
                ViewModel model;
                if (fallback) {
                    // The store and creation extras both come from the fragment, so the model
                    // lives as long as the fragment's store.
                    ViewModelStore store = host.getViewModelStore();
                    CreationExtras params = GeneralUtils.unwrapOrEmpty(host);
                    ModelProvider provider = new ModelProvider(store, factory, params);
                    ModelClass modelClass = ClassKeyFactory.create(TimeoutRequest.class);
                    String name = modelClass.getQualifiedName();
                    if (name == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    // The key is the androidx default-key prefix joined to the class's qualified
                    // name.
                    model = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                } else {
                    // This branch needs the fragment to implement ExtendedStoreOwner, because the
                    // fragment itself acts as the factory.
                    ExtendedStoreOwner storeOwner = (ExtendedStoreOwner) host;
                    ViewModelStore store = host.getViewModelStore();
                    CreationExtras params = GeneralUtils.unwrapOrEmpty(host);
                    ModelProvider provider = new ModelProvider(store, storeOwner, params);
                    ModelClass modelClass = ClassKeyFactory.create(TimeoutRequest.class);
                    String name = modelClass.getQualifiedName();
                    if (name == null) {
                        ErrorUtils.fail("Local and anonymous classes can not be ViewModels");
                        return viewModel;
                    }
                    model = provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                }
                viewModel = (TimeoutRequest) model;
                return viewModel;
            }
        }
    }
}
