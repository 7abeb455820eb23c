/*
 * Binds one receiver object to one action and runs it on demand through getData, acting as a
 * callable reference to a no-argument method. The label chosen at construction selects a branch of
 * getData: 0 and 25 drive Room's invalidation tracker and database, 1 the main activity, 2 to 4
 * and 26 onward the movie and series details screens, 5 and 6 a fragment refresh, and 7 to 24 the
 * player's menu actions. The base class receives arity, receiver, owner class, name and JVM
 * signature, and getData reads the receiver back and casts it to the type its branch expects.
 * Every branch returns UnitValue.INSTANCE, and anything thrown passes out unchanged.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import ar.zalvilin.core.domain.PreferenceStore;
import ar.zalvilin.tv.ui.MainActivity;


/**
 * Pairs the base reference data with a label. The label alone decides the behaviour, so a receiver
 * of the wrong type for its label fails with a ClassCastException only when getData runs, not at
 * construction.
 */
public final class MainActivityActionHandler extends FunctionReferenceBase implements ObjectProvider {
    /**
     * Branch selector for getData, set once by each constructor. For PlayerFragment references it
     * equals the id passed to actionName, so the reported name and the executed branch come from
     * the same number.
     */
    public final int label;

    // Name of the PlayerFragment action referenced by the given id.
    private static String actionName(int id) {
        // Ids 8 to 24 map one to one onto names, and every other id, 7 included, falls to the
        // default. Example: actionName(17) returns "enterPipMode", while actionName(7) and
        // actionName(99) both return "onAudioOffsetClicked".
        switch (id) {
            case 8:
                return "onAudioTracksClicked";
            case 9:
                return "onChannelOptionsClicked";
            case 10:
                return "onChannelsListClicked";
            case 11:
                return "onClosedCaptionsClicked";
            case 12:
                return "onDisplayModeClicked";
            case 13:
                return "onHistoryClicked";
            case 14:
                return "onMoviesClicked";
            case 15:
                return "onMultiViewClicked";
            case 16:
                return "onMyListClicked";
            case 17:
                return "enterPipMode";
            case 18:
                return "onRecordingsClicked";
            case 19:
                return "onSearchClicked";
            case 20:
                return "onSeriesClicked";
            case 21:
                return "onSettingsClicked";
            case 22:
                return "onSleepTimerClicked";
            case 23:
                return "onTvClicked";
            case 24:
                return "onVideoTracksClicked";
            default:
                return "onAudioOffsetClicked";
        }
    }

    /**
     * General form: every argument goes straight to the base class except label, which is kept
     * here. Callers must pick a label whose getData branch casts the receiver to the type they
     * supply.
     */
    public MainActivityActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int label) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.label = label;
    }

    public MainActivityActionHandler(MainActivity mainActivity) {
        // Reference to the activity's onHomePressed with no arguments and a void result, which is
        // what the JVM descriptor "()V" means. Label 1 routes getData to the picture-in-picture
        // helper for this activity.
        super(0, mainActivity, MainActivity.class, "onHomePressed", "onHomePressed()V", 0, 0);
        this.label = 1;
    }

    public MainActivityActionHandler(PlayerFragment playerFragment, int i) {
        // The name is computed twice, once as the name and once to build the signature by
        // appending the no-argument void descriptor: id 13 gives "onHistoryClicked" and
        // "onHistoryClicked()V". Ids outside 8 to 24 still report onAudioOffsetClicked, but the
        // label keeps the raw id, so getData runs whatever branch that id selects.
        super(0, playerFragment, PlayerFragment.class, actionName(i), actionName(i) + "()V", 0, 0);
        this.label = i;
    }

    @Override
    public final Object getData() {
        // The try covers every branch. A checked or unchecked throwable from any callee, including
        // a failed receiver cast, is rethrown as is rather than wrapped.
        try {
            int i2 = this.label;
            switch (i2) {
                case 0:
                    // Room's InvalidationTracker auto-close callback: under the tracker's lock it
                    // forgets which tables carry triggers (every flag cleared, a re-sync marked), so
                    // the next open sets them up again. No public call does only that; the nearest,
                    // refreshAsync, syncs the triggers and checks for changes now (lossy: it runs at
                    // once rather than at the next open).
                    ((InvalidationTracker) this.receiver).refreshAsync();
                    return UnitValue.INSTANCE;
                case 1:
                    // Label 1, built by the onHomePressed constructor, hands the bound activity to
                    // the activity's static picture-in-picture helper.
                    MainActivity.enterPictureInPictureIfNeeded((MainActivity) this.receiver);
                    return UnitValue.INSTANCE;
                case 2: {
                    VodDetailsFragment2 vodDetailsFragment2 = (VodDetailsFragment2) this.receiver;
                    ChainSlot[] playerKeyArr = VodDetailsFragment2.keys;
                    // getClass is called only for its effect: a null receiver passes the cast but
                    // throws NullPointerException here, before the feature check.
                    vodDetailsFragment2.getClass();
                    // With the flag off, the details screen is dismissed and nothing else happens.
                    // The same gate opens cases 3, 4, 26, 27 and the default.
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment2);
                    } else {
                        // The trailer stays null when no details are loaded yet. openExternalLink
                        // then receives that null together with the title text currently shown in
                        // the binding.
                        MovieDetails movieDetails = vodDetailsFragment2.vodDetails;
                        String movieTrailer = null;
                        if (movieDetails != null) {
                            movieTrailer = movieDetails.youtubeTrailer;
                        }
                        vodDetailsFragment2.openExternalLink(movieTrailer, vodDetailsFragment2.getBinding().titleText.getText().toString());
                    }
                    return UnitValue.INSTANCE;
                }
                case 3:
                    VodDetailsFragment2 vodDetailsFragment22 = (VodDetailsFragment2) this.receiver;
                    ChainSlot[] playerKeyArr2 = VodDetailsFragment2.keys;
                    vodDetailsFragment22.getClass();
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment22);
                    } else {
                        // Acts on the item currently selected in the view model. With nothing
                        // selected, the branch does nothing after the flag check.
                        MovieForPlayer movieForPlayer = (MovieForPlayer) vodDetailsFragment22.getViewModel().getSelected().getValue();
                        if (movieForPlayer != null) {
                            ActivityHost activityHost2 = vodDetailsFragment22.host;
                            VodBrowserFragment vodBrowserFragment = null;
                            // Only a host that is a VodBrowserFragment gets updated. Any other
                            // host, or a null one, means the toggle is never sent.
                            if (activityHost2 instanceof VodBrowserFragment) {
                                vodBrowserFragment = (VodBrowserFragment) activityHost2;
                            }
                            if (vodBrowserFragment != null) {
                                long j = movieForPlayer.id;
                                // The new favourite state is the inverse of the current one, with
                                // null counted as not favourite: TRUE gives false, and FALSE or
                                // null gives true.
                                boolean z = !NativeBridge.areEqual(movieForPlayer.isFavorite, Boolean.TRUE);
                                CategoryViewModel viewModel = vodBrowserFragment.getViewModel();
                                viewModel.getClass();
                                // Launched in the view model's scope, so it can outlive this call.
                                // The id is added to the include set right away, without waiting
                                // for the coroutine.
                                CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new StartupCheckCoroutine(j, z, null, 9), 3);
                                vodBrowserFragment.movieIdsToInclude.add(j);
                                SeriesCategory3 channelSyncCallback = vodBrowserFragment.currentCategory;
                                // Only a non-null category of type 5 is reloaded. The include set
                                // is passed along so the toggled movie is part of that reload.
                                if (channelSyncCallback != null && channelSyncCallback.type == 5) {
                                    vodBrowserFragment.getViewModel().setCurrentItem(channelSyncCallback, true, vodBrowserFragment.movieIdsToInclude);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                case 4:
                    VodDetailsFragment2 vodDetailsFragment23 = (VodDetailsFragment2) this.receiver;
                    ChainSlot[] playerKeyArr3 = VodDetailsFragment2.keys;
                    vodDetailsFragment23.getClass();
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment23);
                    } else {
                        // Uses the same selection lookup as case 3, but the launched task gets
                        // only the id and runs in the browser fragment's scope, not the view
                        // model's.
                        MovieForPlayer movieForPlayer2 = (MovieForPlayer) vodDetailsFragment23.getViewModel().getSelected().getValue();
                        if (movieForPlayer2 != null) {
                            ActivityHost activityHost3 = vodDetailsFragment23.host;
                            VodBrowserFragment vodBrowserFragment2 = null;
                            if (activityHost3 instanceof VodBrowserFragment) {
                                vodBrowserFragment2 = (VodBrowserFragment) activityHost3;
                            }
                            if (vodBrowserFragment2 != null) {
                                long j2 = movieForPlayer2.id;
                                CoroutineLauncher.launch(FeatureFlags.scopeOf(vodBrowserFragment2), null, 0, new DatabaseTaskLambda(j2, null, 5), 3);
                                SeriesCategory3 channelSyncCallback2 = vodBrowserFragment2.currentCategory;
                                // A null category counts as type 0, so only a non-null category of
                                // type 4 switches the browser to the list layout.
                                if ((channelSyncCallback2 != null ? channelSyncCallback2.type : 0) == 4) {
                                    vodBrowserFragment2.setUiMode(ViewMode2.LIST, true, true, false);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                // Labels 5 and 6 do the same thing: they refresh the bound fragment.
                case 5:
                    ((BaseFragment) this.receiver).refresh();
                    return UnitValue.INSTANCE;
                case 6:
                    ((BaseFragment) this.receiver).refresh();
                    return UnitValue.INSTANCE;
                case 7:
                    PlayerFragment playerFragment = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr = PlayerFragment.delegatedProperties;
                    // Label 7 matches the name actionName falls back to, onAudioOffsetClicked.
                    playerFragment.onAudioOffsetClicked();
                    return UnitValue.INSTANCE;
                case 8:
                    PlayerFragment playerFragment2 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr2 = PlayerFragment.delegatedProperties;
                    // Like label 7, labels 8, 11, 12, 15, 21 and 24 hand off entirely to the
                    // fragment's own method and reset no state here.
                    playerFragment2.onAudioTracksClicked();
                    return UnitValue.INSTANCE;
                case 9:
                    PlayerFragment playerFragment3 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr3 = PlayerFragment.delegatedProperties;
                    playerFragment3.getClass();
                    // Player state is reset first, with true. Then, when hasFlag(4) and
                    // isPinEnabled(false) are both true, a sync is launched on the fragment's sync
                    // source instead of opening details.
                    playerFragment3.resetState(true);
                    if (ParentalControl.hasFlag(4) && ParentalControl.isPinEnabled(false)) {
                        IntRanges.launchSync(playerFragment3.getSyncSource(), true, 1, false, null, 28);
                    } else {
                        ChannelForPlayer currentChannel = playerFragment3.getCurrentChannel();
                        ChannelGroupData currentProgram = NativeBridge.getCachedGroup();
                        // Program details open only when both a current channel and a cached group
                        // exist. If either is null, nothing opens after the reset.
                        if (currentChannel != null && currentProgram != null) {
                            MainScreenNavigation.openProgramDetail(playerFragment3, currentChannel.getId(), currentProgram);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 10:
                    PlayerFragment playerFragment4 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr4 = PlayerFragment.delegatedProperties;
                    playerFragment4.getClass();
                    PlayerFragment.showPanel(playerFragment4, 0, false, 11);
                    return UnitValue.INSTANCE;
                case 11:
                    PlayerFragment playerFragment5 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr5 = PlayerFragment.delegatedProperties;
                    playerFragment5.onClosedCaptionsClicked();
                    return UnitValue.INSTANCE;
                case 12:
                    PlayerFragment playerFragment6 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr6 = PlayerFragment.delegatedProperties;
                    playerFragment6.onDisplayModeClicked();
                    return UnitValue.INSTANCE;
                case 13:
                    PlayerFragment playerFragment7 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr7 = PlayerFragment.delegatedProperties;
                    // Every player branch that navigates resets state first: labels 9, 13, 16, 18,
                    // 19 and 22 pass true, and labels 14, 20 and 23 pass false.
                    playerFragment7.resetState(true);
                    MainScreenNavigation.showHistoryPrograms(playerFragment7);
                    return UnitValue.INSTANCE;
                case 14:
                    PlayerFragment playerFragment8 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr8 = PlayerFragment.delegatedProperties;
                    playerFragment8.resetState(false);
                    MainScreenNavigation.showMovies(playerFragment8);
                    return UnitValue.INSTANCE;
                case 15:
                    PlayerFragment playerFragment9 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr9 = PlayerFragment.delegatedProperties;
                    playerFragment9.onMultiViewClicked();
                    return UnitValue.INSTANCE;
                case 16:
                    PlayerFragment playerFragment10 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr10 = PlayerFragment.delegatedProperties;
                    playerFragment10.resetState(true);
                    MainScreenNavigation.showMyList(playerFragment10);
                    return UnitValue.INSTANCE;
                case 17:
                    ((PlayerFragment) this.receiver).enterPictureInPicture();
                    return UnitValue.INSTANCE;
                case 18:
                    PlayerFragment playerFragment11 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr11 = PlayerFragment.delegatedProperties;
                    playerFragment11.resetState(true);
                    MainScreenNavigation.openRecordings(playerFragment11);
                    return UnitValue.INSTANCE;
                case 19:
                    PlayerFragment playerFragment12 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr12 = PlayerFragment.delegatedProperties;
                    playerFragment12.resetState(true);
                    // Label 19 selects tab index 1 through the navigation helper rather than
                    // opening a separate screen.
                    MainScreenNavigation.selectTab(1, playerFragment12);
                    return UnitValue.INSTANCE;
                case 20:
                    PlayerFragment playerFragment13 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr13 = PlayerFragment.delegatedProperties;
                    playerFragment13.resetState(false);
                    MainScreenNavigation.closeRecordings(playerFragment13);
                    return UnitValue.INSTANCE;
                case 21:
                    PlayerFragment playerFragment14 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr14 = PlayerFragment.delegatedProperties;
                    playerFragment14.onSettingsClicked();
                    return UnitValue.INSTANCE;
                case 22:
                    PlayerFragment playerFragment15 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr15 = PlayerFragment.delegatedProperties;
                    playerFragment15.resetState(true);
                    // A new SleepTimerDialog is built on every call and then shown in the sliding
                    // panel.
                    MainScreenNavigation.showSlidingPanel(playerFragment15, new SleepTimerDialog());
                    return UnitValue.INSTANCE;
                case 23:
                    PlayerFragment playerFragment16 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr16 = PlayerFragment.delegatedProperties;
                    playerFragment16.resetState(false);
                    // The rest runs only when the player sits in a MainActivity. With any other
                    // activity, or none, everything after the reset is skipped.
                    FragmentActivity hostActivity = playerFragment16.getActivity();
                    MainActivity mainActivity;
                    if (hostActivity instanceof MainActivity) {
                        mainActivity = (MainActivity) hostActivity;
                    } else {
                        mainActivity = null;
                    }
                    if (mainActivity != null) {
                        mainActivity.pendingVodOpen = false;
                        // The movies fragment is looked up first, and the series tag is tried only
                        // if no movies fragment is found. Whichever one is found is marked
                        // needsRefresh, whichever of the two browse classes it is.
                        Fragment vodScreen = mainActivity.getSupportFragmentManager().findFragmentByTag("movies");
                        if (vodScreen == null) {
                            vodScreen = mainActivity.getSupportFragmentManager().findFragmentByTag("series");
                        }
                        // A fragment of any other type, or no fragment at all, is left untouched.
                        if (vodScreen instanceof VodBrowseFragment2) {
                            ((VodBrowseFragment2) vodScreen).needsRefresh = true;
                        } else if (vodScreen instanceof VodBrowseFragment) {
                            ((VodBrowseFragment) vodScreen).needsRefresh = true;
                        }
                        // Order: VOD is hidden, then the guide tab is switched to with argument
                        // 12, then navigation state is reset.
                        mainActivity.setVodVisible(false);
                        MainActivity.switchFragment(mainActivity, mainActivity.getBinding().navTvGuide, 12);
                        MainNavigationKt.resetNavigation();
                        // The delayed toast task is launched only when getLastUpdateTime returns
                        // non-zero. It runs in the scope obtained for the activity's lifecycle
                        // rather than in this reference's caller.
                        if (PreferenceStore.getLastUpdateTime() != 0L) {
                            CoroutineLauncher.launch(AndroidScopes.lifecycleScope(mainActivity), null, 0,
                                    new DelayedToastTask(mainActivity, null, 3), 3);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 24:
                    PlayerFragment playerFragment17 = (PlayerFragment) this.receiver;
                    ChainSlot[] propertiesArr17 = PlayerFragment.delegatedProperties;
                    playerFragment17.onVideoTracksClicked();
                    return UnitValue.INSTANCE;
                case 25:
                    // Room's close of a database (the lock key set, the invalidation tracker
                    // stopped, the connections closed): RoomDatabase.close is the public call
                    // that does it.
                    ((RoomDatabase) this.receiver).close();
                    return UnitValue.INSTANCE;
                case 26:
                    // Series counterpart of case 2: the same flag gate, with the trailer taken
                    // from the series details and null when they are not loaded.
                    VodDetailsFragment vodDetailsFragment = (VodDetailsFragment) this.receiver;
                    ChainSlot[] playerKeyArr4 = VodDetailsFragment.keys;
                    vodDetailsFragment.getClass();
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment);
                    } else {
                        SeriesDetails seriesDetails = vodDetailsFragment.details;
                        String seriesTrailer = null;
                        if (seriesDetails != null) {
                            seriesTrailer = seriesDetails.youtubeTrailer;
                        }
                        vodDetailsFragment.openExternalLink(seriesTrailer, vodDetailsFragment.getBinding().titleText.getText().toString());
                    }
                    return UnitValue.INSTANCE;
                case 27:
                    VodDetailsFragment vodDetailsFragment2 = (VodDetailsFragment) this.receiver;
                    ChainSlot[] playerKeyArr5 = VodDetailsFragment.keys;
                    vodDetailsFragment2.getClass();
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment2);
                    } else {
                        // Series counterpart of case 3. It reads the current value of the view
                        // model's state flow instead of a selection and updates a
                        // SeriesBrowserFragment host.
                        SeriesForPlayer seriesForPlayer = (SeriesForPlayer) vodDetailsFragment2.getViewModel().getStateFlow().getValue();
                        if (seriesForPlayer != null) {
                            ActivityHost activityHost4 = vodDetailsFragment2.host;
                            SeriesBrowserFragment seriesBrowserFragment = null;
                            if (activityHost4 instanceof SeriesBrowserFragment) {
                                seriesBrowserFragment = (SeriesBrowserFragment) activityHost4;
                            }
                            if (seriesBrowserFragment != null) {
                                long j3 = seriesForPlayer.id;
                                // Same inversion as case 3: a null or FALSE isFavorite yields
                                // true.
                                boolean z2 = !NativeBridge.areEqual(seriesForPlayer.isFavorite, Boolean.TRUE);
                                SeriesPlaybackViewModel viewModel2 = seriesBrowserFragment.getViewModel();
                                viewModel2.getClass();
                                CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel2), null, 0, new StartupCheckCoroutine(j3, z2, null, 26), 3);
                                // The id joins the series include set immediately. That set is
                                // passed to updateSelection when the current category has type 5.
                                seriesBrowserFragment.seriesIdsToInclude.add(j3);
                                SeriesCategory3 seriesCategory3 = seriesBrowserFragment.currentCategory;
                                if (seriesCategory3 != null && seriesCategory3.type == 5) {
                                    seriesBrowserFragment.getViewModel()
                                            .updateSelection(seriesCategory3, true, seriesBrowserFragment.seriesIdsToInclude);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
                default:
                    // Reached by label 28 and by any label no case matches, negatives included.
                    // The receiver must be a VodDetailsFragment or the cast fails.
                    VodDetailsFragment vodDetailsFragment3 = (VodDetailsFragment) this.receiver;
                    ChainSlot[] playerKeyArr6 = VodDetailsFragment.keys;
                    vodDetailsFragment3.getClass();
                    if (!FeatureFlags.enabled) {
                        MainNavigationKt.dismissFragment(vodDetailsFragment3);
                    } else {
                        SeriesForPlayer seriesForPlayer2 = (SeriesForPlayer) vodDetailsFragment3.getViewModel().getStateFlow().getValue();
                        if (seriesForPlayer2 != null) {
                            ActivityHost activityHost5 = vodDetailsFragment3.host;
                            SeriesBrowserFragment seriesBrowserFragment2 = null;
                            if (activityHost5 instanceof SeriesBrowserFragment) {
                                seriesBrowserFragment2 = (SeriesBrowserFragment) activityHost5;
                            }
                            if (seriesBrowserFragment2 != null) {
                                long j4 = seriesForPlayer2.id;
                                SeriesPlaybackViewModel viewModel4 = seriesBrowserFragment2.getViewModel();
                                viewModel4.getClass();
                                // Series counterpart of case 4: the task gets only the id and runs
                                // in the view model's scope. The list layout follows only for a
                                // type 4 category, with null counting as 0.
                                CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel4), null, 0, new DatabaseTaskLambda(j4, null, 23), 3);
                                SeriesCategory3 seriesCategory32 = seriesBrowserFragment2.currentCategory;
                                if ((seriesCategory32 != null ? seriesCategory32.type : 0) == 4) {
                                    seriesBrowserFragment2.setUiMode(ViewMode.LIST, true, true, false);
                                }
                            }
                        }
                    }
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns. Writing throw in front of it lets the compiler see that
            // this path ends, so getData needs no return after the catch.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it checks nothing and the original throwable
        // propagates unchanged. At the call site T is inferred as unchecked, so getData needs no
        // throws clause.
        throw (T) thrown;
    }
}
