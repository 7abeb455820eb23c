/*
 * Bundles many small callbacks for one TvGuideChannelsFragment into a single class, and the index
 * fixed at construction chooses which callback getData runs. Some branches return a drawable
 * resolved against the owner, one returns the ChannelGroupController view model scoped to the
 * owner's ancestor activity, and the rest act on the owner and return UnitValue.INSTANCE. Those
 * actions include hiding the empty view, setting a drag flag, dismissing, navigating to other
 * screens, refreshing, and passing action codes to handleAction. Every instance holds only its
 * owner and index, so calling getData again repeats the same branch.
 */
package unnamed;

import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import android.app.Application;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import com.jkqyt.tivi.R;

public final class ScreenFactory implements ObjectProvider {
    /**
     * Selects the branch in getData; values 0 to 28 have their own case, and every other value,
     * including negatives, takes the default branch.
     */
    public final int index;
    /**
     * Every branch reads or acts on this fragment, so one factory serves only one screen.
     */
    public final TvGuideChannelsFragment owner;

    public ScreenFactory(TvGuideChannelsFragment tvGuideChannelsFragment, int i) {
        this.index = i;
        this.owner = tvGuideChannelsFragment;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        switch (this.index) {
            case 0:
                TvGuideChannelsFragment tvGuideChannelsFragment = this.owner;
                ChainSlot[] chainSlotArr = TvGuideChannelsFragment.$$delegatedProperties;
                // The empty view is set to GONE (8) only when a binding is already cached;
                // otherwise the branch does nothing but return unit.
                if (tvGuideChannelsFragment.cachedBinding != null) {
                    tvGuideChannelsFragment.getBinding().emptyView.setVisibility(8);
                }
                return UnitValue.INSTANCE;
            case 1:
                // Only sets the owner's isDragging flag; nothing in this class clears it.
                this.owner.isDragging = true;
                return UnitValue.INSTANCE;
            case 2:
                TvGuideChannelsFragment tvGuideChannelsFragment2 = this.owner;
                ChainSlot[] chainSlotArr2 = TvGuideChannelsFragment.$$delegatedProperties;
                // This activity supplies the view model store, the saved-state owner and the
                // creation extras for case 2's view model.
                ActivityHost activity = AppUtils.findAncestor(tvGuideChannelsFragment2);
                byte[] bytes = DisplayUtils.cachedBlockG;
                // consistency check of the cached byte block against the key bytes and the native check
                if (bytes != null && ((byte) (bytes[412] - PlayerHelper.getKeyBytes()[412]) != 118
                        || F.INSTANCE.yI3cD(412) != bytes[413] + 21)) {
                    int i;
                    for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {
                    }
                    Byte lookedUp = ByteLookup.lookup(48616 * i, bytes);
                    int level;
                    if (lookedUp != null) {
                        level = lookedUp.byteValue();
                    } else {
                        level = RuntimeInfo.level;
                        RuntimeInfo.level = level + 1;
                    }
                    RuntimeInfo.level = level;
                    boolean z = ViewUtilsKt.transitionsReady;
                } else {
                    RuntimeInfo.isEnabledFlag();
                }
                // The factory gets the application and the activity with null default arguments,
                // so the saved state comes from the activity's registry.
                ViewModelProvider.Factory modelFactory = new SavedStateViewModelFactory((Application) AppContext.getApplication(), activity, null);
                ViewModelStore modelStore = activity.getViewModelStore();
                ModelExtras defaultViewModelCreationExtras = GeneralUtils.extrasFor(activity);
                ViewModelProviderImpl provider = new ViewModelProviderImpl(modelStore, modelFactory, defaultViewModelCreationExtras);
                ModelClass kclass = ClassKeyFactory.of(ChannelGroupController.class);
                String canonicalName = kclass.getQualifiedName();
                // The key is the androidx default-key prefix plus the qualified class name, so
                // getOrCreate looks up the same entry each time this store is asked for
                // ChannelGroupController.
                if (canonicalName != null) {
                    return (ChannelGroupController) provider.getOrCreate(kclass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName);
                }
                // A class without a qualified name cannot form the key, so an error is logged and
                // null is returned instead of a view model.
                Logger2.logError("Local and anonymous classes can not be ViewModels");
                return null;
            case 3:
                TvGuideChannelsFragment tvGuideChannelsFragment3 = this.owner;
                ChainSlot[] chainSlotArr3 = TvGuideChannelsFragment.$$delegatedProperties;
                // Cases 3 to 8 and 10 to 17 each return a drawable for one resource;
                // getTintedDrawable and getDimmedDrawable are both used, and draw016f (cases 11
                // and 12) and draw014a (cases 16 and 17) each appear in both forms.
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0124, tvGuideChannelsFragment3);
            case 4:
                TvGuideChannelsFragment tvGuideChannelsFragment4 = this.owner;
                ChainSlot[] chainSlotArr4 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getDimmedDrawable(R.drawable.draw0126, tvGuideChannelsFragment4);
            case 5:
                TvGuideChannelsFragment tvGuideChannelsFragment5 = this.owner;
                ChainSlot[] chainSlotArr5 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0143, tvGuideChannelsFragment5);
            case 6:
                TvGuideChannelsFragment tvGuideChannelsFragment6 = this.owner;
                ChainSlot[] chainSlotArr6 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0118, tvGuideChannelsFragment6);
            case 7:
                TvGuideChannelsFragment tvGuideChannelsFragment7 = this.owner;
                ChainSlot[] chainSlotArr7 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0161, tvGuideChannelsFragment7);
            case 8:
                TvGuideChannelsFragment tvGuideChannelsFragment8 = this.owner;
                ChainSlot[] chainSlotArr8 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0163, tvGuideChannelsFragment8);
            case 9:
                TvGuideChannelsFragment tvGuideChannelsFragment9 = this.owner;
                ChainSlot[] chainSlotArr9 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 9 closes the owner through dismissFragment without any other work.
                MainNavigationKt.dismissFragment(tvGuideChannelsFragment9);
                return UnitValue.INSTANCE;
            case 10:
                TvGuideChannelsFragment tvGuideChannelsFragment10 = this.owner;
                ChainSlot[] chainSlotArr10 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw016e, tvGuideChannelsFragment10);
            case 11:
                TvGuideChannelsFragment tvGuideChannelsFragment11 = this.owner;
                ChainSlot[] chainSlotArr11 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw016f, tvGuideChannelsFragment11);
            case 12:
                TvGuideChannelsFragment tvGuideChannelsFragment12 = this.owner;
                ChainSlot[] chainSlotArr12 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getDimmedDrawable(R.drawable.draw016f, tvGuideChannelsFragment12);
            case 13:
                TvGuideChannelsFragment tvGuideChannelsFragment13 = this.owner;
                ChainSlot[] chainSlotArr13 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0134, tvGuideChannelsFragment13);
            case 14:
                TvGuideChannelsFragment tvGuideChannelsFragment14 = this.owner;
                ChainSlot[] chainSlotArr14 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getDimmedDrawable(R.drawable.draw0135, tvGuideChannelsFragment14);
            case 15:
                TvGuideChannelsFragment tvGuideChannelsFragment15 = this.owner;
                ChainSlot[] chainSlotArr15 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw0149, tvGuideChannelsFragment15);
            case 16:
                TvGuideChannelsFragment tvGuideChannelsFragment16 = this.owner;
                ChainSlot[] chainSlotArr16 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getTintedDrawable(R.drawable.draw014a, tvGuideChannelsFragment16);
            case 17:
                TvGuideChannelsFragment tvGuideChannelsFragment17 = this.owner;
                ChainSlot[] chainSlotArr17 = TvGuideChannelsFragment.$$delegatedProperties;
                return ViewUtilsKt.getDimmedDrawable(R.drawable.draw014a, tvGuideChannelsFragment17);
            case 18:
                TvGuideChannelsFragment tvGuideChannelsFragment18 = this.owner;
                ChainSlot[] chainSlotArr18 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 18 passes a fixed combination of flags, false, true, false, to the owner's
                // onProgramSelected.
                tvGuideChannelsFragment18.onProgramSelected(false, true, false);
                return UnitValue.INSTANCE;
            case 19:
                UnitValue unitValue = UnitValue.INSTANCE;
                TvGuideChannelsFragment tvGuideChannelsFragment19 = this.owner;
                // Cases 19, 20, 22 and 23 follow one pattern: ask the holder for a prefetch when
                // one exists, then navigate away; a null holder skips only the prefetch, not the
                // navigation.
                ProgramRowHolder programRowHolder = tvGuideChannelsFragment19.getSettings();
                if (programRowHolder != null) {
                    programRowHolder.requestPrefetch();
                }
                ChainSlot[] chainSlotArr19 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 19 closes recordings, while case 20 below opens them.
                MainScreenNavigation.closeRecordings(tvGuideChannelsFragment19);
                return unitValue;
            case 20:
                UnitValue unitValue2 = UnitValue.INSTANCE;
                TvGuideChannelsFragment tvGuideChannelsFragment20 = this.owner;
                ProgramRowHolder programRowHolder2 = tvGuideChannelsFragment20.getSettings();
                if (programRowHolder2 != null) {
                    programRowHolder2.requestPrefetch();
                }
                ChainSlot[] chainSlotArr20 = TvGuideChannelsFragment.$$delegatedProperties;
                MainScreenNavigation.openRecordings(tvGuideChannelsFragment20);
                return unitValue2;
            case 21:
                TvGuideChannelsFragment tvGuideChannelsFragment21 = this.owner;
                ChainSlot[] chainSlotArr21 = TvGuideChannelsFragment.$$delegatedProperties;
                // When the player is not ready the owner is simply dismissed; otherwise a
                // DetailTransitionCoroutine is launched in the owner's scope and the call returns
                // without waiting for it.
                if (!PlayerHelper.getPlayerReady()) {
                    MainNavigationKt.dismissFragment(tvGuideChannelsFragment21);
                } else {
                    CoroutineLauncher.launch$default(FeatureFlags.scopeOf(tvGuideChannelsFragment21), null, 0, new DetailTransitionCoroutine(tvGuideChannelsFragment21, null, 0), 3);
                }
                return UnitValue.INSTANCE;
            case 22:
                UnitValue unitValue3 = UnitValue.INSTANCE;
                TvGuideChannelsFragment tvGuideChannelsFragment22 = this.owner;
                ProgramRowHolder programRowHolder3 = tvGuideChannelsFragment22.getSettings();
                if (programRowHolder3 != null) {
                    programRowHolder3.requestPrefetch();
                }
                ChainSlot[] chainSlotArr22 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 22 goes to the movies screen after the optional prefetch.
                MainScreenNavigation.showMovies(tvGuideChannelsFragment22);
                return unitValue3;
            case 23:
                UnitValue unitValue4 = UnitValue.INSTANCE;
                TvGuideChannelsFragment tvGuideChannelsFragment23 = this.owner;
                ProgramRowHolder programRowHolder4 = tvGuideChannelsFragment23.getSettings();
                if (programRowHolder4 != null) {
                    programRowHolder4.requestPrefetch();
                }
                ChainSlot[] chainSlotArr23 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 23 selects tab 1 rather than calling a named screen.
                MainScreenNavigation.selectTab(1, tvGuideChannelsFragment23);
                return unitValue4;
            case 24:
                TvGuideChannelsFragment tvGuideChannelsFragment24 = this.owner;
                ChainSlot[] chainSlotArr24 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 24 hands off to the owner's clearInteraction.
                tvGuideChannelsFragment24.clearInteraction();
                return UnitValue.INSTANCE;
            case 25:
                TvGuideChannelsFragment tvGuideChannelsFragment25 = this.owner;
                ChainSlot[] chainSlotArr25 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 25 forwards to the owner's onActionClick.
                tvGuideChannelsFragment25.onActionClick();
                return UnitValue.INSTANCE;
            case 26:
                TvGuideChannelsFragment tvGuideChannelsFragment26 = this.owner;
                ChainSlot[] chainSlotArr26 = TvGuideChannelsFragment.$$delegatedProperties;
                // Cases 26 and 28 and the default branch differ only in the code passed to
                // handleAction, 300, 301 and 302, each with true.
                tvGuideChannelsFragment26.handleAction(300, true);
                return UnitValue.INSTANCE;
            case 27:
                TvGuideChannelsFragment tvGuideChannelsFragment27 = this.owner;
                ChainSlot[] chainSlotArr27 = TvGuideChannelsFragment.$$delegatedProperties;
                // Case 27 asks the owner to refresh, with true as its only argument.
                tvGuideChannelsFragment27.refresh(true);
                return UnitValue.INSTANCE;
            case 28:
                TvGuideChannelsFragment tvGuideChannelsFragment28 = this.owner;
                ChainSlot[] chainSlotArr28 = TvGuideChannelsFragment.$$delegatedProperties;
                tvGuideChannelsFragment28.handleAction(301, true);
                return UnitValue.INSTANCE;
            default:
                TvGuideChannelsFragment tvGuideChannelsFragment29 = this.owner;
                ChainSlot[] chainSlotArr29 = TvGuideChannelsFragment.$$delegatedProperties;
                // Reached for index 29 and for any index not matched above, so a bad index still
                // calls handleAction with 302 instead of failing.
                tvGuideChannelsFragment29.handleAction(302, true);
                return UnitValue.INSTANCE;
        }
    }
}
