/*
 * Picks, by a fixed integer id, which screen's view model to build, and builds it from that
 * screen's arguments. Both factory entry points, createWithExtras and get, ignore their extras and
 * go straight to create, so the id alone decides the result. create casts the held fragment to the
 * screen class tied to the id, reads ids, flags or group data from its lazy argument holders,
 * getArgs() or fields, and passes them to one view model constructor. The fragment's arguments
 * must be readable when create runs, and an id paired with the wrong fragment class fails there
 * with ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import ar.zalvilin.tv.settings.ui.playlists.wizard.PlaylistWizardActivity;

import java.util.List;

/* Builds the view model for the screen selected by id from the arguments of its host. */
public final class SwitchingProvider implements ExtendedStoreOwner {
    /**
     * Selects the branch in create: 0 to 28 each have their own case, and any other value,
     * negative included, takes the default branch.
     */
    public final int id;
    /**
     * The screen the model is built for; each case casts it to one concrete fragment class, so it
     * has to match the id.
     */
    public final Fragment component;

    /**
     * Nothing here checks that the fragment class fits the id; a mismatch shows up only when
     * create runs.
     */
    public SwitchingProvider(int i, Fragment activityHost) {
        this.id = i;
        this.component = activityHost;
    }

    /** For the suppliers that hold their screen as a ViewModelStoreOwner; the screen is a Fragment. */
    public SwitchingProvider(int i, androidx.lifecycle.ViewModelStoreOwner activityHost) {
        // The cast throws ClassCastException for an owner that is not a Fragment, at construction
        // rather than when a model is created.
        this(i, (Fragment) activityHost);
    }

    @Override
    public final ViewModel createWithExtras(Class modelClass, CreationExtras creationExtras) {
        // Every case, default included, makes the same call, so creationExtras is never read and
        // this switch on id changes nothing; the choice of model happens inside create.
        switch (this.id) {
            case 0:
                return create(modelClass);
            case 1:
                return create(modelClass);
            case 2:
                return create(modelClass);
            case 3:
                return create(modelClass);
            case 4:
                return create(modelClass);
            case 5:
                return create(modelClass);
            case 6:
                return create(modelClass);
            case 7:
                return create(modelClass);
            case 8:
                return create(modelClass);
            case 9:
                return create(modelClass);
            case 10:
                return create(modelClass);
            case 11:
                return create(modelClass);
            case 12:
                return create(modelClass);
            case 13:
                return create(modelClass);
            case 14:
                return create(modelClass);
            case 15:
                return create(modelClass);
            case 16:
                return create(modelClass);
            case 17:
                return create(modelClass);
            case 18:
                return create(modelClass);
            case 19:
                return create(modelClass);
            case 20:
                return create(modelClass);
            case 21:
                return create(modelClass);
            case 22:
                return create(modelClass);
            case 23:
                return create(modelClass);
            case 24:
                return create(modelClass);
            case 25:
                return create(modelClass);
            case 26:
                return create(modelClass);
            case 27:
                return create(modelClass);
            case 28:
                return create(modelClass);
            default:
                return create(modelClass);
        }
    }

    @Override
    public final ViewModel get(ModelClass kClass, CreationExtras creationExtras) {
        // As in createWithExtras, each branch unwraps the class through javaClass and hands it to
        // create, so the id is acted on only there.
        switch (this.id) {
            case 0:
                return create(kClass.javaClass);
            case 1:
                return create(kClass.javaClass);
            case 2:
                return create(kClass.javaClass);
            case 3:
                return create(kClass.javaClass);
            case 4:
                return create(kClass.javaClass);
            case 5:
                return create(kClass.javaClass);
            case 6:
                return create(kClass.javaClass);
            case 7:
                return create(kClass.javaClass);
            case 8:
                return create(kClass.javaClass);
            case 9:
                return create(kClass.javaClass);
            case 10:
                return create(kClass.javaClass);
            case 11:
                return create(kClass.javaClass);
            case 12:
                return create(kClass.javaClass);
            case 13:
                return create(kClass.javaClass);
            case 14:
                return create(kClass.javaClass);
            case 15:
                return create(kClass.javaClass);
            case 16:
                return create(kClass.javaClass);
            case 17:
                return create(kClass.javaClass);
            case 18:
                return create(kClass.javaClass);
            case 19:
                return create(kClass.javaClass);
            case 20:
                return create(kClass.javaClass);
            case 21:
                return create(kClass.javaClass);
            case 22:
                return create(kClass.javaClass);
            case 23:
                return create(kClass.javaClass);
            case 24:
                return create(kClass.javaClass);
            case 25:
                return create(kClass.javaClass);
            case 26:
                return create(kClass.javaClass);
            case 27:
                return create(kClass.javaClass);
            case 28:
                return create(kClass.javaClass);
            default:
                return create(kClass.javaClass);
        }
    }

    /**
     * modelClass is not consulted: the model's type follows from id alone, so id 13 yields a
     * TimedLoader whatever class is passed, and the caller receives that object as it is.
     */
    @Override
    public final ViewModel create(Class modelClass) {
        int providerId = this.id;
        Fragment activityHost = this.component;
        // getValue() on the fragment's argument holders is called here, at create time, not when
        // the provider is built.
        switch (providerId) {
            case 0: {
                // The time field of the AudioDecoderFragment's refTime value becomes the
                // DelayedViewModel's id; case 28 and the default do the same with other screens.
                long id = ((ParcelableRefTime) ((AudioDecoderFragment) activityHost).refTime.getValue()).time;
                return new DelayedViewModel(id);
            }
            case 1: {
                // Cases 1, 7 and 23 all build a PlaylistViewModel from a playlistId, each taken
                // from a different screen's argument holder.
                long id = ((PlaylistArgs) ((PlaylistSettingsFragment) activityHost).durationLazy.getValue()).playlistId;
                return new PlaylistViewModel(id);
            }
            case 2: {
                // The holder's value is fetched twice, once for the group data and once for the
                // time, and the time goes first to ChannelGroupRepository.
                LazyValue lazyArgs = ((ChannelSettingsFragment2) activityHost).settingsViewModel;
                ChannelGroupData itemRef = ((ParcelableRefTime) lazyArgs.getValue()).groupData;
                long id = ((ParcelableRefTime) lazyArgs.getValue()).time;
                return new ChannelGroupRepository(id, itemRef);
            }
            case 3: {
                // Cases 3 and 27 both build a GroupOptionsViewModel from the args of their
                // screen's view model holder.
                ChannelGroupData itemRef = ((ViewModelRef) ((ChannelSettingsFragment3) activityHost).viewModel.getValue()).args;
                return new GroupOptionsViewModel(itemRef);
            }
            case 4: {
                // Only the playlist id of the selected channels is passed on; no other part of the
                // selection arguments is read.
                long id = ((ChannelSelectionArgs) ((CopyOrMoveGroupsFragment) activityHost).groupsViewModel.getValue()).playlistIdOfSelectedChannels;
                return new TimeoutRequest(id);
            }
            case 5: {
                // The file picker: its browser starts at the folder shown (restored with the
                // fragment), lists folders only for a folder pick, files by the picker's
                // extensions, and SMB shares where the pick may be on one.
                FilePickerFragment listPickerFragment = (FilePickerFragment) activityHost;
                String requestKey = listPickerFragment.currentFolderPath;
                boolean primaryFlag = listPickerFragment.getArgs().pickDirectories;
                List items = listPickerFragment.getArgs().extensions;
                boolean secondaryFlag = listPickerFragment.getArgs().allowSmb;
                return new StorageBrowser(requestKey, primaryFlag, items, secondaryFlag);
            }
            case 6: {
                // Group data comes from getSettingsViewModel() rather than a lazy holder, so that
                // call runs on each create.
                ChannelGroupData itemRef = ((GroupSettingsFragment) activityHost).getSettingsViewModel().args;
                return new ChannelListViewModel(itemRef);
            }
            case 7: {
                long id = ((PlaylistArgs) ((PriorityFragment) activityHost).args.getValue()).playlistId;
                return new PlaylistViewModel(id);
            }
            case 8: {
                PlaylistWizardFragment wizardSourceFragment = (PlaylistWizardFragment) activityHost;
                // The playlist id comes from the host activity's wizard arguments, so the host
                // must be a PlaylistWizardActivity or the cast fails; the text value comes from
                // the fragment's own state holder.
                long playlistId = ((PlaylistWizardActivity) wizardSourceFragment.getHostActivity()).getWizardArgs().playlistId;
                String value = ((PlaylistState) wizardSourceFragment.stateViewModel.getValue()).value;
                // The three flags are fixed here as true, true, false, while case 16 takes them
                // from its arguments.
                return new PlaylistViewModelHolder(playlistId, value, true, true, false);
            }
            case 9: {
                // The movie groups of a playlist (LazyProvider's screen).
                long id = ((PlaylistArgs6) ((CategoryGroupsFragment) activityHost).prefsLazy.getValue()).playlistId;
                return new CategoryGroupsViewModel(id);
            }
            case 10: {
                // Cases 10 and 22 both build a GroupViewModel from a playlist id.
                long id = ((PriorityFragmentArgs) ((GroupVisibilityFragment) activityHost).settingsLazy.getValue()).playlistId;
                return new GroupViewModel(id);
            }
            case 11: {
                // Unlike its neighbours, this case passes a groupId, not a playlist id.
                long id = ((GroupState) ((ChannelGroupsFragment) activityHost).settingsLazy.getValue()).groupId;
                return new GroupsViewModel(id);
            }
            case 12: {
                long id = ((PlaylistArgs) ((GroupsPreferenceFragment) activityHost).unusedLazyHolder.getValue()).playlistId;
                return new CategoryQuery(id);
            }
            case 13: {
                long id = ((PlaylistArgs) ((SortingPreferencesFragment) activityHost).navArgs.getValue()).playlistId;
                // Cases 13, 15 and 19 all build a TimedLoader from a long id read from three
                // different argument types.
                return new TimedLoader(id);
            }
            case 14: {
                VodBrowserFragment selectionFragment = (VodBrowserFragment) activityHost;
                ChainSlot[] delegatedProperties = VodBrowserFragment.slots;
                // seriesId is a boxed Long and is handed over without unboxing, so a null value
                // reaches CategoryViewModel without a NullPointerException here.
                Long id = selectionFragment.getArgs().seriesId;
                boolean checked = selectionFragment.getArgs().showMyList;
                // currentCategory is read from the fragment's field, so the model starts from
                // whatever category the screen holds at this moment.
                SeriesCategory3 target = selectionFragment.currentCategory;
                return new CategoryViewModel(id, checked, target);
            }
            case 15: {
                long id = ((SortingArgs) ((SortingFragment) activityHost).args.getValue()).id;
                return new TimedLoader(id);
            }
            case 16: {
                PlaylistRequest wizardDetailsFragment = (PlaylistRequest) activityHost;
                // The playlist id comes from the host PlaylistWizardActivity as in case 8, but the
                // text and both flags come from this screen's arguments.
                long playlistId = ((PlaylistWizardActivity) wizardDetailsFragment.getHostActivity()).getWizardArgs().playlistId;
                String value = wizardDetailsFragment.getArgs().value;
                boolean primaryFlag = wizardDetailsFragment.getArgs().primaryFlag;
                boolean secondaryFlag = wizardDetailsFragment.getArgs().secondaryFlag;
                // The last flag is true only for playlist id 0: an id of 0 passes true, an id of
                // 42 passes false.
                return new PlaylistViewModelHolder(playlistId, value, primaryFlag, secondaryFlag, playlistId == 0L);
            }
            case 17: {
                // The fragment is cast to StoreOwner and its nav arguments are read directly, with
                // no lazy holder in between.
                long id = ((StoreOwner) activityHost).getNavArgs().id;
                return new TvgSourceFlows(id);
            }
            case 18: {
                long id = ((CategoryArgs) ((CategoryFilterFragment) activityHost).argsLazy.getValue()).id;
                return new PlaylistTvgObserver(id);
            }
            case 19: {
                long id = ((ViewModelInstance) ((ViewModelSource) activityHost).args.getValue()).value;
                return new TimedLoader(id);
            }
            case 20: {
                // searchScope is an int and goes into SearchViewModel unchanged as its index.
                int index = ((SearchFragment) activityHost).getArgs().searchScope;
                return new SearchViewModel(index);
            }
            case 21: {
                SeriesBrowserFragment pickerFragment = (SeriesBrowserFragment) activityHost;
                ChainSlot[] delegatedProperties = SeriesBrowserFragment.slots;
                // Same shape as case 14, with the same boxed seriesId passed through, but the
                // result is a SeriesPlaybackViewModel.
                Long id = pickerFragment.getArgs().seriesId;
                boolean checked = pickerFragment.getArgs().showMyList;
                SeriesCategory3 target = pickerFragment.currentCategory;
                return new SeriesPlaybackViewModel(id, checked, target);
            }
            case 22: {
                // The series groups in manual order (ViewModelCreator3's screen), its playlist's
                // groups model.
                long id = ((IdArgument) FeatureFlags.resolve((GroupListFragment) activityHost)).playlistId;
                return new GroupViewModel(id);
            }
            case 23: {
                long id = ((SortArguments) ((SortingSettingsFragment) activityHost).playlistIdState.getValue()).playlistId;
                return new PlaylistViewModel(id);
            }
            case 24: {
                // Cases 24, 25 and 26 each read an id from their screen's argument holder into a
                // model type no other case builds.
                long id = ((UpdateArgs2) ((UpdateFragment) activityHost).navArgs.getValue()).id;
                return new UpdateViewModel(id);
            }
            case 25: {
                long id = ((ExportArgs) ((ExportFragment) activityHost).args.getValue()).id;
                return new ExportViewModel(id);
            }
            case 26: {
                long id = ((ResolvedOwner) ((SettingsFragment3) activityHost).lazyHandler.getValue()).id;
                return new SettingsHolder(id);
            }
            case 27: {
                ChannelGroupData itemRef = ((ViewModelRef) ((ExternalPlayerSettingsFragment) activityHost).playerOptionsViewModel.getValue()).args;
                return new GroupOptionsViewModel(itemRef);
            }
            case 28: {
                // The channel's external-player choice, as case 0 for its audio decoder.
                long id = ((ParcelableRefTime) ((PlayerPreferences) activityHost).refTime.getValue()).time;
                return new DelayedViewModel(id);
            }
            default: {
                // Covers id 29 and every value outside 0 to 28, including negative ones. Any such
                // id must come with a ComponentImpl host (the channel's video decoder screen, which
                // SwitchingProvider2 passes with 29).
                long id = ((ParcelableRefTime) ((ComponentImpl) activityHost).refTime.getValue()).time;
                return new DelayedViewModel(id);
            }
        }
    }
}
