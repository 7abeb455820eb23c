/*
 * Supplies one of four values for a VodBrowseFragment, chosen by the caseIndex fixed at
 * construction. Case 0 expands the navigation and returns the unit value. Case 1 returns the
 * fragment's navigation arguments. Case 2 obtains the VodViewModel from the fragment's
 * ViewModelStore. Any other index looks up a SeriesBrowserFragment by id. Each getData call
 * recomputes its value and nothing is cached here. In case 2, checks over shared byte arrays
 * update static RuntimeInfo fields, and the last check picks the view model factory.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.core.domain.F;

import com.jkqyt.tivi.R;

public final class ViewModelFactory9 implements ObjectProvider {
    /**
     * Selects the branch in getData. Every value other than 0, 1 and 2 takes the default branch.
     */
    public final int caseIndex;
    public final VodBrowseFragment host;

    public ViewModelFactory9(VodBrowseFragment vodBrowseFragment, int i) {
        this.caseIndex = i;
        this.host = vodBrowseFragment;
    }

    @Override
    public final Object getData() {
        switch (this.caseIndex) {
            case 0: {
                VodBrowseFragment this$0 = this.host;
                ChainSlot[] properties = VodBrowseFragment.delegatedProperties;
                // The expanded flag is set first, so it already reads true while expandNavigation
                // runs.
                this$0.setNavigationExpanded(true);
                ScreenNavigation.expandNavigation(this$0);
                return UnitValue.INSTANCE;
            }
            case 1: {
                VodBrowseFragment this$02 = this.host;
                ChainSlot[] properties = VodBrowseFragment.delegatedProperties;
                // A wrong argument type throws ClassCastException here, not in the caller.
                return (NavigationArgs) AndroidScopes.getArgs(this$02);
            }
            case 2: {
                BaseFragment baseFragment = this.host;
                ChainSlot[] properties = VodBrowseFragment.delegatedProperties;
                F nativeBridge = F.INSTANCE;
                // Guard checks on cached data; the last one decides which factory builds the view model.
                byte[] cachedBlock = DisplayUtils.cachedBlockG;
                // The first check runs only when DisplayUtils.cachedBlockG is loaded and one of
                // its two comparisons, against PlayerHelper key bytes and F.bG9sC, does not hold.
                // Otherwise RuntimeInfo.isEnabledFlag is called and its result is dropped.
                if (cachedBlock != null && ((byte) (cachedBlock[184] - PlayerHelper.getKeyBytes()[184]) != 50
                        || nativeBridge.bG9sC(184) != cachedBlock[187] + 32)) {
                    int i;
                    for (i = ar.zalvilin.core.domain.RuntimeInfo.level; i
                            != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; i++) {}
                    // The byte found in the cached block becomes the new RuntimeInfo.level.
                    Byte lookupByte = ByteLookup.lookup(9200 * i, cachedBlock);
                    int byteValue;
                    if (lookupByte != null) {
                        byteValue = lookupByte.byteValue();
                    } else {
                        byteValue = ar.zalvilin.core.domain.RuntimeInfo.level;
                        ar.zalvilin.core.domain.RuntimeInfo.level = byteValue + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.level = byteValue;
                    boolean defaultEnabled = ViewUtilsKt.transitionsReady;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                byte[] cachedBuffer = NativeBridge.cachedBufferE;
                // The second check works the same way on NativeBridge.cachedBufferE and adjusts
                // RuntimeInfo.counter. Without the buffer, getContextClass is called and its
                // result is dropped. Neither of the first two checks affects which factory is
                // used.
                if (cachedBuffer != null && cachedBuffer[364] != 123) {
                    int counter;
                    for (counter = ar.zalvilin.core.domain.RuntimeInfo.counter; counter
                            != ar.zalvilin.core.domain.RuntimeInfo.counter + 0.1; counter++) {}
                    Byte lookupByte = ByteLookup.lookup(44772 * counter, cachedBuffer);
                    int byteValue;
                    if (lookupByte != null) {
                        byteValue = lookupByte.byteValue();
                    } else {
                        byteValue = ar.zalvilin.core.domain.RuntimeInfo.counter;
                        ar.zalvilin.core.domain.RuntimeInfo.counter = byteValue + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.counter = byteValue;
                    boolean defaultEnabled = ViewUtilsKt.transitionsReady;
                } else {
                    ar.zalvilin.core.domain.RuntimeInfo.getContextClass();
                }
                // NewInstanceFactory builds the view model through its no-argument constructor and
                // is used only when z is true.
                ViewModelProvider.Factory viewModelCreator = new ViewModelProvider.NewInstanceFactory();
                byte[] cachedBlock2 = DisplayUtils.cachedBlockG;
                boolean z;
                // The third check decides z. With the block loaded and a comparison failing, z
                // comes from ViewUtilsKt.touchEnabled after the level update. Otherwise it comes
                // from RuntimeInfo.isEnabledFlag.
                if (cachedBlock2 != null && ((byte) (cachedBlock2[56] - PlayerHelper.getKeyBytes()[56]) != 48
                        || nativeBridge.tP3zW(56) != cachedBlock2[62] + 50)) {
                    int i;
                    for (i = ar.zalvilin.core.domain.RuntimeInfo.level; i
                            != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; i++) {}
                    Byte lookupByte = ByteLookup.lookup(2688 * i, cachedBlock2);
                    int byteValue;
                    if (lookupByte != null) {
                        byteValue = lookupByte.byteValue();
                    } else {
                        byteValue = ar.zalvilin.core.domain.RuntimeInfo.level;
                        ar.zalvilin.core.domain.RuntimeInfo.level = byteValue + 1;
                    }
                    ar.zalvilin.core.domain.RuntimeInfo.level = byteValue;
                    z = ViewUtilsKt.touchEnabled;
                } else {
                    z = ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
                }
                VodViewModel targetViewModel = null;
                Object created;
                // Both branches use the fragment's own store, creation extras and the same key
                // string, so they address the same ViewModelStore entry and differ only in the
                // factory.
                if (z) {
                    ViewModelStore viewModelStore = baseFragment.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = GeneralUtils.creationExtrasOf(baseFragment);
                    ViewModelProviderImpl viewModelProviderImpl = new ViewModelProviderImpl(viewModelStore, viewModelCreator, defaultViewModelCreationExtras);
                    ModelClass modelClass = ClassKeyFactory.modelClassOf(VodViewModel.class);
                    String canonicalName = modelClass.getQualifiedName();
                    // A class with no qualified name cannot form the key, so the error is reported
                    // and null is returned, because targetViewModel is still null.
                    if (canonicalName == null) {
                        CoroutineErrors.reportError("Local and anonymous classes can not be ViewModels");
                        return targetViewModel;
                    }
                    // The key is the fixed DefaultKey prefix followed by VodViewModel's qualified
                    // name.
                    created = viewModelProviderImpl.getOrCreate(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                } else {
                    // The fragment's default factory is used when z is false.
                    ViewModelProvider.Factory ownerFactory = baseFragment.getDefaultViewModelProviderFactory();
                    ViewModelStore viewModelStore2 = baseFragment.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras2 = GeneralUtils.creationExtrasOf(baseFragment);
                    ViewModelProviderImpl viewModelProviderImpl2 = new ViewModelProviderImpl(viewModelStore2, ownerFactory, defaultViewModelCreationExtras2);
                    ModelClass modelClass2 = ClassKeyFactory.modelClassOf(VodViewModel.class);
                    String canonicalName2 = modelClass2.getQualifiedName();
                    if (canonicalName2 == null) {
                        CoroutineErrors.reportError("Local and anonymous classes can not be ViewModels");
                        return targetViewModel;
                    }
                    created = viewModelProviderImpl2.getOrCreate(modelClass2,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName2));
                }
                // The cast throws if an object of another type is already stored under this key.
                targetViewModel = (VodViewModel) created;
                return targetViewModel;
            }
            default: {
                BaseFragment baseFragment3 = this.host;
                ChainSlot[] properties = VodBrowseFragment.delegatedProperties;
                // The lookup uses the fragment manager by id and casts the result. It returns null
                // when no fragment has that id and throws ClassCastException when a fragment of
                // another type does.
                return (SeriesBrowserFragment) baseFragment3.getFragmentManager().findFragmentById(R.id.id00f3);
            }
        }
    }
}
