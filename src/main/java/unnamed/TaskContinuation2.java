/*
 * Runs one of twenty-two small coroutine bodies, chosen by stateIndex, and most of them react to a
 * tap on a list row or button: read the holder's adapter position, look up the bound item, then
 * tell its fragment or view model to expand a group, play a channel, fill a search field or switch
 * screens. invoke is the entry point. It calls create to build a fresh instance that carries the
 * same captured object and stateIndex together with the new continuation, then runs invokeSuspend
 * on that instance with Unit. invokeSuspend casts captured to the type its branch expects, so
 * stateIndex and captured must always agree, and create keeps them paired by casting again. No
 * branch waits or resumes later: each runs straight through and returns Unit, except index 13,
 * which returns a URI string for a recording, and index 19, which returns its captured
 * ConstraintsState.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.work.impl.constraints.ConstraintsState;
import androidx.work.impl.model.WorkSpec;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.util.Objects;

import java.io.File;
import java.util.List;

// Shared coroutine body for several click and background handlers; stateIndex selects which one runs.
public final class TaskContinuation2 extends SuspendLambdaBase implements TwoArgFunction {
    /**
     * Chooses the branch in invokeSuspend, invoke and create. Values 0 to 20 each have their own
     * case; any other value falls to the default branch, which treats captured as a MinuteDialog,
     * and create turns any such value into 21.
     */
    public final int stateIndex;
    /**
     * Its type depends on stateIndex and is checked in create. For example, index 1 holds a File,
     * 13 a Recording and 19 a ConstraintsState (WorkManager's, carried by the kept-out
     * constraint tracking copy).
     */
    public final Object captured;

    /**
     * Stores the captured object and branch index without checking them; a mismatched pair only
     * fails later, with a ClassCastException at the cast in invokeSuspend or create.
     */
    public TaskContinuation2(Object captured, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.captured = captured;
    }

    /**
     * Runs the body picked by stateIndex. Each branch starts by passing result to
     * ResultChecks.throwOnFailure, then acts on captured, and it returns Unit unless the branch
     * says otherwise.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.stateIndex;
        // These locals start as null and are set only when an instanceof test below succeeds, so a
        // null value means "host or view of another type" and the step that needs it is skipped.
        TextView view = null;
        ChannelAdapter channelAdapter = null;
        PlayerChannelsFragment playerChannels = null;
        KeyEventHandler groupsHost = null;
        TvGuideChannelsFragment tvGuide = null;
        switch (index) {
            // Tap on a channel row while assigning an EPG source: it selects the tapped channel,
            // records the selection in the view model and tells the user.
            case 0: {
                ResultChecks.throwOnFailure(result);
                FocusableItemHolder holder = (FocusableItemHolder) captured;
                int focusState = FocusableItemHolder.INITIAL_FOCUS;
                // With the feature flag off, the tap simply closes the assign fragment and nothing
                // is selected.
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(holder.host.host);
                    return UnitValue.INSTANCE;
                }
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer bound to
                // a row; acting on it would index the adapter out of range.
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }
                AssignEpgFragment fragment = holder.host.host;
                ChainSlot[] delegates = AssignEpgFragment.delegatedProperties;
                SelectedItem selectedItem = (SelectedItem) fragment.getViewModel().mutex.getValue();
                // Nothing to do when there is no selection state yet, or when the tapped row is
                // already the selected one; for example, if position 3 is selected, a tap on row 3
                // is ignored.
                if (selectedItem == null || position == selectedItem.position) {
                    return UnitValue.INSTANCE;
                }
                ChannelItem channelItem = (ChannelItem) holder.host.getItemAt(position);
                fragment = holder.host.host;
                XmltvUpdater updater = fragment.getViewModel();
                updater.getClass();
                // Hands the tapped channel to a background coroutine in the view model's scope;
                // the UI updates below run at once and do not wait for it.
                CoroutineLauncher.launch(
                        CoroutineScopeUtils.scopeOf(updater),
                        null, 0, new TvGuideUpdateCoroutine2(updater, channelItem, null, 0), 3
                );

                // Writes the tapped position into both position slots of a new SelectedItem,
                // keeping state and items; for example, moving from row 3 to row 5 stores
                // SelectedItem(state, items, 5, 5).
                ValueHolder stateHolder = updater.mutex;
                SelectedItem newState = (SelectedItem) stateHolder.getValue();
                if (newState != null) {
                    stateHolder.setValue(new SelectedItem(newState.state, newState.items, position, position));
                }

                // Redraws every row so the old and new selection highlights both refresh.
                ViewUtilsKt.notifyAllItemsChanged(fragment.getBinding().resultsList, null);

                ActivityHost activityHost = fragment.activityHost;
                // Only a TV guide host tracks assigned channels; with any other host, or none,
                // this step is skipped and only the toast appears.
                if (activityHost instanceof TvGuideChannelsFragment) {
                    tvGuide = (TvGuideChannelsFragment) activityHost;
                }
                if (tvGuide != null) {
                    long channelId = fragment.getViewModel().currentChannelId;
                    // The id is added only while the guide is enabled, and it is read from the
                    // view model's currentChannelId, not from the tapped row.
                    if (tvGuide.isEnabled) {
                        tvGuide.assignedChannelIds.add(Long.valueOf(channelId));
                    }
                }
                ViewUtilsKt.showShortToastRes(fragment.requireContext(), R.string.str01d6);
                return UnitValue.INSTANCE;
            }

            case 1: {
                ResultChecks.throwOnFailure(result);
                // Background cleanup: the captured File is handed to FeatureFlags.deleteFile.
                FeatureFlags.deleteFile((File) captured);
                return UnitValue.INSTANCE;
            }

            case 2: {
                ResultChecks.throwOnFailure(result);
                // Tap on a row in the channel groups list: playlist rows fold or unfold, and every
                // other row asks the host for channels.
                ItemViewHolder2 holder = (ItemViewHolder2) captured;
                PlaylistGroupAdapter adapter = holder.owner;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                Object item = adapter.getItemAt(position);
                ChannelGroupsFragment2 fragment = adapter.context;
                GroupRow groupRow = (GroupRow) item;

                // Playlist rows toggle their expanded flag: a collapsed playlist opens and an open
                // one closes.
                if (groupRow.data.type == ChannelGroupType.PLAYLIST) {
                    long id = groupRow.data.playlistId;
                    boolean newExpanded = !groupRow.expanded;
                    ChainSlot[] delegates = ChannelGroupsFragment2.slots;
                    fragment.getPlaylistsViewModel().setExpanded(newExpanded, id);
                    // The new state goes both to the playlists view model and to the static
                    // expandedStates map keyed by playlist id, and then the group list is rebuilt
                    // from them with loadGroups(false).
                    ChannelGroupsFragment2.expandedStates.put(id, newExpanded);
                    fragment.loadGroups(false);
                    // The flag is set before the coroutine is launched, so it is already true when
                    // MultiStateCoroutine (variant 3) starts for this fragment.
                    fragment.pendingFocusRequest = true;
                    CoroutineLauncher.launch(
                            FeatureFlags.scopeFor(fragment),
                            null, 0, new MultiStateCoroutine(fragment, null, 3), 3
                    );
                } else {
                    // Any other row asks the host for its channel list, and only when the host is a
                    // KeyEventHandler (the player's channel panels).
                    ActivityHost host = fragment.activityHost;
                    if (host instanceof KeyEventHandler) {
                        groupsHost = (KeyEventHandler) host;
                    }
                    if (groupsHost != null) {
                        groupsHost.onChannelsRequested();
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 3: {
                ResultChecks.throwOnFailure(result);
                int flags = 0; // CoroutineUtilsKt.START_STATE, a copy of WorkManager's kept out of the build
                WorkSpec contentType = (WorkSpec) captured;
                BrandType instance = BrandType.getInstance();
                Objects.toString(contentType);

                instance.getClass();
                return UnitValue.INSTANCE;
            }

            case 4: {
                ResultChecks.throwOnFailure(result);
                // Room's invalidation tracker copy (ChangeTracker) is kept out of the build; the
                // captured value is its observer count, which this step raises.
                ((java.util.concurrent.atomic.AtomicInteger) captured).incrementAndGet();
                return UnitValue.INSTANCE;
            }

            case 5: {
                ResultChecks.throwOnFailure(result);
                TextViewHolder holder = (TextViewHolder) captured;
                int viewType = TextViewHolder.TYPE_DEFAULT;
                int position = holder.getAdapterPosition();
                // Tap on a plain text entry runs that entry's own click callback; a holder with no
                // bound position does nothing.
                if (position != -1) {
                    ((TextEntry) holder.parent.items.get(position)).onClickListener.invoke();
                }
                return UnitValue.INSTANCE;
            }

            case 6: {
                ResultChecks.throwOnFailure(result);
                CategoryRowHolder holder = (CategoryRowHolder) captured;
                ExpandableAdapter adapter = holder.adapter;
                VodBrowseFragment2 fragment = adapter.host;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                // Rows here are SectionItem values whose category decides the action: type 1 is a
                // foldable group, and any other type opens the browser.
                SectionItem group = (SectionItem) adapter.getItemAt(position);
                SeriesCategory3 category = group.category;

                // For a foldable category the new expanded state is saved by a coroutine on the
                // view model (StartupCheckCoroutine variant 10) and is also kept locally in
                // groupExpanded, keyed by category id.
                if (category.type == 1) {
                    long categoryId = category.id;
                    boolean newExpanded = !group.expanded;
                    ChainSlot[] delegates = VodBrowseFragment2.keys;
                    PlaylistMoviesFlow viewModel = fragment.getViewModel();
                    viewModel.getClass();
                    CoroutineLauncher.launch(
                            CoroutineScopeUtils.scopeOf(viewModel),
                            null, 0, new StartupCheckCoroutine(categoryId, newExpanded, null, 10), 3
                    );
                    fragment.groupExpanded.put(categoryId, newExpanded);
                    // The list is rebuilt from groupExpanded right away, so it does not wait for
                    // the launched save to finish.
                    fragment.rebuildList();
                    fragment.entranceDone = true;
                    CoroutineLauncher.launch(
                            FeatureFlags.scopeFor(fragment),
                            null, 0, new MultiStateCoroutine(fragment, null, 24), 3
                    );
                } else {
                    ChainSlot[] delegates = VodBrowseFragment2.keys;
                    VodBrowserFragment browserFragment = fragment.getContentFragment();
                    // The browser section is switched in only when the content fragment has no
                    // rows yet or its grid is hidden; otherwise the current view stays as it is.
                    if (browserFragment.rows == null || !browserFragment.getBinding().grid.visible) {
                        fragment.setUiMode(BrowseSection.BROWSER, true, true, false);
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 7: {
                ResultChecks.throwOnFailure(result);
                BrowseFragment fragment = (BrowseFragment) captured;
                UiModeKind type = UiModeKind.CONTENT;
                ChainSlot[] delegates = BrowseFragment.propertyDelegates;
                // Switches the browse fragment to its CONTENT mode; the three flags match those
                // that branch 6 passes to setUiMode.
                fragment.switchUiMode(type, true, true, false);
                return UnitValue.INSTANCE;
            }

            case 8: {
                ResultChecks.throwOnFailure(result);
                ChannelItemHolder holder = (ChannelItemHolder) captured;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                // The row is looked up fresh from the adapter at tap time, so it reflects the list
                // as it is now and not as it was when the holder was bound.
                ChannelListItem item = (ChannelListItem) holder.host.getItemAt(position);
                ChannelEntry channelEntry = null;
                // Rows that are not ChannelEntry (other kinds of ChannelListItem) ignore the tap.
                if (item instanceof ChannelEntry) {
                    channelEntry = (ChannelEntry) item;
                }
                if (channelEntry == null) {
                    return UnitValue.INSTANCE;
                }

                ActivityHost host = holder.host.context.activityHost;
                // Playback is requested only when the hosting fragment is the player's channel
                // panel; under any other host the tap has no effect.
                if (host instanceof PlayerChannelsFragment) {
                    playerChannels = (PlayerChannelsFragment) host;
                }
                if (playerChannels != null) {
                    // Only the channel is given (the tool's default mask 14); the rest keep their
                    // defaults.
                    playerChannels.tryPlayChannel(channelEntry.channel, null, false, false, null);
                }
                return UnitValue.INSTANCE;
            }

            case 9: {
                ResultChecks.throwOnFailure(result);
                ActionViewHolder holder = (ActionViewHolder) captured;
                int viewType = ActionViewHolder.TYPE_DEFAULT;
                int position = holder.getAdapterPosition();
                // Same pattern as branch 5, for action entries: the entry's callback runs only
                // while the holder has a valid position.
                if (position != -1) {
                    ((ActionEntry) holder.parent.items.get(position)).callback.invoke();
                }
                return UnitValue.INSTANCE;
            }

            case 10: {
                ResultChecks.throwOnFailure(result);
                // Tap on an item in the player's horizontal channel strip; three fixed items open
                // other screens and all other items are ignored here.
                ChannelViewHolder holder = (ChannelViewHolder) captured;
                ChannelAdapter adapter = holder.ownerAdapter;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                List items = adapter.items;
                PlayerFragment fragment = adapter.presenter;
                LongValueSource item = (LongValueSource) items.get(position);

                // The special items are singletons compared by NativeBridge.areEqual; TvGuideItem
                // resets the player state and then opens the guide.
                if (NativeBridge.areEqual(item, TvGuideItem.INSTANCE)) {
                    ChainSlot[] delegates = PlayerFragment.delegatedProperties;
                    fragment.resetState(true);
                    ScreenNavigation.navigateToGuide(fragment);
                } else if (NativeBridge.areEqual(item, HistoryHeaderItem.INSTANCE)) {
                    ChainSlot[] delegates = PlayerFragment.delegatedProperties;
                    fragment.resetState(true);
                    MainScreenNavigation.showHistoryPrograms(fragment);
                } else if (NativeBridge.areEqual(item, EmptyItem.INSTANCE)) {
                    ChainSlot[] delegates = PlayerFragment.delegatedProperties;
                    fragment.getClass();
                    // With the feature flag off, EmptyItem resets the player and closes it, just
                    // as branch 0 closes its fragment.
                    if (!FeatureFlags.enabled) {
                        fragment.resetState(true);
                        MainNavigationKt.dismissFragment(fragment);
                    } else {
                        // The activity's channel list model (the channels of the group that plays).
                        ChannelViewModel ioContext = new ViewModelProvider(fragment.requireActivity()).get(ChannelViewModel.class);
                        ioContext.getClass();
                        // Starts a reload in that model (DownloadTask variant 0) and then clears
                        // the strip at once, so old channels are gone while the load runs.
                        CoroutineLauncher.launch(
                                CoroutineScopeUtils.scopeOf(ioContext),
                                null, 0, new DownloadTask(ioContext, null, 0), 3
                        );
                        RecyclerView.Adapter rawAdapter = ((HorizontalGridView) fragment.getControls().channelGrid).getAdapter();
                        // The grid's adapter is used only if it is a ChannelAdapter; any other
                        // adapter, or none, leaves the list untouched.
                        if (rawAdapter instanceof ChannelAdapter) {
                            channelAdapter = (ChannelAdapter) rawAdapter;
                        }
                        if (channelAdapter != null) {
                            channelAdapter.updateItems(Lists.EMPTY);
                        }
                        // The selection is reset to the first item with child layout animation
                        // turned off.
                        PlayerControlsBinding controls = fragment.getControls();
                        ((HorizontalGridView) controls.channelGrid).setAnimateChildLayout(false);
                        ((HorizontalGridView) controls.channelGrid).setSelectedPosition(0);
                        AppSettings settings = AppSettings.INSTANCE;
                        // The layout state depends on settings: option 44 wins and gives state 4,
                        // otherwise animation on gives state 5, and with neither set the layout is
                        // left as it is.
                        if (settings.isOption44()) {
                            fragment.updateLayoutForState(4, true, false);
                        } else if (settings.isAnimated()) {
                            fragment.updateLayoutForState(5, true, false);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 11: {
                ResultChecks.throwOnFailure(result);
                // Sends the player the same action as an Enter key press.
                PlayerFragment.onEnterPressed((PlayerFragment) captured);
                return UnitValue.INSTANCE;
            }

            case 12: {
                ResultChecks.throwOnFailure(result);
                PlayerProgramsFragment fragment = (PlayerProgramsFragment) captured;
                ChainSlot[] delegates = PlayerProgramsFragment.keys;
                // Moves focus back to the programs grid.
                fragment.getBinding().primaryGridView.requestFocus();
                return UnitValue.INSTANCE;
            }

            case 13: {
                // captured is cast before the result check, so a wrong captured type fails even
                // when result holds a failure.
                Recording recording = (Recording) captured;
                ResultChecks.throwOnFailure(result);
                String path;

                // Maps a stored recording path onto the configured storage location, then turns it into a URI string
                try {
                    // A value that FeatureFlags.isFilePath accepts is used unchanged; any other
                    // value is treated as relative to the configured recordings folder.
                    boolean isFile = FeatureFlags.isFilePath(recording.filePath);
                    path = recording.filePath;
                    if (!isFile) {
                        boolean isContentUri = FeatureFlags.isContentUri(AppSettings.INSTANCE.getRecordingsFolder());
                        // The separator passed to encodePath depends on the folder type: "%2F" for
                        // a content folder, so the path stays one encoded document segment, and
                        // "/" for a plain folder.
                        String encoded = isContentUri ? TextUtils2.encodePath(path, "%2F") : TextUtils2.encodePath(path, "/");

                        String treeUri = AppSettings.INSTANCE.getRecordingsFolder();
                        if (FeatureFlags.isContentUri(treeUri)) {
                            // A content tree URI is turned into a document URI by swapping
                            // "/tree/" for "/document/", and then the encoded path is joined with
                            // "%2F". A plain folder is joined with "/", so folder "/sdcard/Rec"
                            // and encoded name E give "/sdcard/Rec/E".
                            String tree = StringChecks.replace(treeUri, "/tree/", "/document/", false);
                            path = tree + "%2F" + encoded;
                        } else {
                            path = treeUri + "/" + encoded;
                        }
                    }
                } catch (Exception e) {
                    // If anything in the mapping throws, the error is logged and the raw stored
                    // path is used instead, so the branch still returns a value.
                    FeatureFlags.logError(e);
                    Logger4.INSTANCE.getClass();
                    path = recording.filePath;
                }

                // An empty or null path is returned as it is, with no scheme added.
                if (!FeatureFlags.isNullOrEmpty(path)) {
                    if (FeatureFlags.isContentUri(path)) {
                        // For content paths, the text after "/document/" is joined to the Uri
                        // taken from the first slot of the pair parseTreeUri returns.
                        Uri uri = (Uri) FeatureFlags.parseTreeUri(path).first;
                        String segment = TextUtils2.substringAfter(path, "/document/", path);
                        path = uri + "/document/" + segment;
                    } else {
                        path = "file://" + path;
                    }
                }
                // This branch returns the String, not Unit, and invoke's case 13 passes it on to
                // the caller.
                return path;
            }

            case 14: {
                // Closes the reminder dialog that was captured.
                ResultChecks.throwOnFailure(result);
                ((ReminderDialogFragment) captured).dismissDialog();
                return UnitValue.INSTANCE;
            }

            case 15: {
                ResultChecks.throwOnFailure(result);
                EpisodeViewHolder holder = (EpisodeViewHolder) captured;
                int viewType = EpisodeViewHolder.TYPE_EPISODE;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                EpisodeAdapter adapter = holder.adapter;
                // Opens search for the tapped episode's item, read straight from adapter.items;
                // the trailing 6 goes to SearchFragment.openSearch along with a null argument.
                SearchFragment.openSearch(
                        adapter.owner,
                        (ChannelForTvGuide) adapter.items.get(position),
                        null, 6
                );
                return UnitValue.INSTANCE;
            }

            case 16: {
                ResultChecks.throwOnFailure(result);
                SearchItemHolder holder = (SearchItemHolder) captured;
                SearchAdapter adapter = holder.adapter;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                // Tap on a past search query: the query text is copied into the search field and
                // the search runs again.
                String query = ((SearchQuery) adapter.getItemAt(position)).query;
                SearchFragment fragment = adapter.fragment;
                ChainSlot[] delegates = SearchFragment.propertyDelegates;
                View searchField = fragment.getBinding().rootView.findViewById(R.id.id0255);
                // The field is found by id inside the binding's root view; if it is missing or is
                // not a TextView, only the query callback runs.
                if (searchField instanceof TextView) {
                    view = (TextView) searchField;
                }
                if (view != null) {
                    view.setText(query);
                }
                // It is called even when the field could not be set, so the search still runs with
                // the tapped query and true as its second argument.
                fragment.onQueryChanged(query, true);
                return UnitValue.INSTANCE;
            }

            case 17: {
                ResultChecks.throwOnFailure(result);
                TextViewHolder2 holder = (TextViewHolder2) captured;
                int viewType = TextViewHolder2.NO_FLAGS;
                int position = holder.getAdapterPosition();
                // Same pattern as branches 5 and 9, for option entries.
                if (position != -1) {
                    ((OptionEntry) holder.outer.items.get(position)).onClickListener.invoke();
                }
                return UnitValue.INSTANCE;
            }

            case 18: {
                ResultChecks.throwOnFailure(result);
                // Mirrors branch 6 for VodBrowseFragment and its SectionAdapter: category type 1
                // folds and unfolds, and any other type opens the browser.
                ExpandableViewHolder holder = (ExpandableViewHolder) captured;
                SectionAdapter adapter = holder.adapter;
                VodBrowseFragment fragment = adapter.owner;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                SectionItem sectionItem = (SectionItem) adapter.getItemAt(position);
                SeriesCategory3 category = sectionItem.category;

                if (category.type == 1) {
                    long categoryId = category.id;
                    boolean newExpanded = !sectionItem.expanded;
                    ChainSlot[] delegates = VodBrowseFragment.keys;
                    VodViewModel viewModel = fragment.getVodViewModel();
                    viewModel.getClass();
                    // The expanded state is saved through StartupCheckCoroutine variant 29 on the
                    // VOD view model and is also kept locally in categoryExpandedStates.
                    CoroutineLauncher.launch(
                            CoroutineScopeUtils.scopeOf(viewModel),
                            null, 0, new StartupCheckCoroutine(categoryId, newExpanded, null, 29), 3
                    );
                    fragment.categoryExpandedStates.put(categoryId, newExpanded);
                    fragment.rebuildRows();
                    // The flag is set before DownloadTask variant 6 is launched for this fragment,
                    // so it is already true when that coroutine starts.
                    fragment.hasPendingSort = true;
                    CoroutineLauncher.launch(
                            FeatureFlags.scopeFor(fragment),
                            null, 0, new DownloadTask(fragment, null, 6), 3
                    );
                } else {
                    ChainSlot[] delegates = VodBrowseFragment.keys;
                    SeriesBrowserFragment seriesFragment = fragment.getSearchViewModel();
                    // As in branch 6, the browser is shown only when the series fragment has no
                    // rows yet or its grid is hidden.
                    if (seriesFragment.rows == null || !seriesFragment.getBinding().grid.visible) {
                        fragment.switchMode(BrowseSection.BROWSER, true, true, false);
                    }
                }
                return UnitValue.INSTANCE;
            }

            case 19: {
                ResultChecks.throwOnFailure(result);
                // Returns the captured ConstraintsState unchanged; the receiver given to invoke
                // plays no part in it.
                return (ConstraintsState) captured;
            }

            case 20: {
                ResultChecks.throwOnFailure(result);
                PageHolder holder = (PageHolder) captured;
                ChannelPageAdapter adapter = holder.adapter;
                int position = holder.getAdapterPosition();
                if (position == -1) {
                    return UnitValue.INSTANCE;
                }

                // The tapped entry's own index field, not the adapter position, names the page to
                // open.
                TimelineEntry entry = (TimelineEntry) adapter.items.get(position);
                int pageIndex = entry.index;
                TvGuideChannelsFragment fragment = adapter.host;
                // The page change is not made here: it is queued through dispatchDeferred as a
                // DeferredAction that holds the fragment and page index, with false and 2 as the
                // other arguments.
                TvGuideChannelsFragment.dispatchDeferred(
                        fragment,
                        false,
                        new DeferredAction(fragment, pageIndex, 1),
                        2
                );
                return UnitValue.INSTANCE;
            }

            default: {
                ResultChecks.throwOnFailure(result);
                MinuteDialog fragment = (MinuteDialog) captured;
                // Covers stateIndex 21 and any other value not listed above: it starts
                // DownloadTask variant 15 for the dialog, then reloads its settings at once
                // without waiting for that task.
                CoroutineLauncher.launch(
                        FeatureFlags.scopeFor(fragment),
                        null, 0, new DownloadTask(fragment, null, 15), 3
                );
                fragment.reloadSettings();
                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Entry point with two arguments, a receiver and a continuation. The receiver is cast to the
     * type each case expects (View for taps, CoroutineScope, ConstraintsState or FlowCollector),
     * but create ignores it, so only the captured object reaches the body.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (this.stateIndex) {
            case 0: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                // Each call builds a new instance, so the instance that invoke is called on is
                // never run itself and can be invoked again.
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, scope);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ConstraintsState params = (ConstraintsState) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, params);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                FlowCollector transformer = (FlowCollector) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, transformer);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 5: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 7: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 8: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, scope);
                // Unlike the other cases, this one returns what invokeSuspend produced, the
                // recording's URI string.
                return c.invokeSuspend(UnitValue.INSTANCE);
            }
            case 14: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 16: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                ConstraintsState page = (ConstraintsState) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, page);
                // Skips invokeSuspend and repeats its case 19 directly: the same result check,
                // then the new instance's captured state is returned.
                ResultChecks.throwOnFailure(UnitValue.INSTANCE);
                return (ConstraintsState) c.captured;
            }
            case 20: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
            // Serves index 21 and every unlisted index, always with a View receiver.
            default: {
                View view = (View) receiver;
                Continuation continuation = (Continuation) completion;
                TaskContinuation2 c = (TaskContinuation2) create(continuation, view);
                Object unit = UnitValue.INSTANCE;
                c.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Copies this instance for a new continuation, re-casting captured to the type its index
     * requires. The value argument is never used, so two calls with different receivers give equal
     * copies.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.stateIndex) {
            case 0:
                return new TaskContinuation2((FocusableItemHolder) captured, continuation, 0);
            case 1:
                return new TaskContinuation2((File) captured, continuation, 1);
            case 2:
                return new TaskContinuation2((ItemViewHolder2) captured, continuation, 2);
            case 3:
                return new TaskContinuation2((WorkSpec) captured, continuation, 3);
            case 4:
                return new TaskContinuation2((java.util.concurrent.atomic.AtomicInteger) captured, continuation, 4);
            case 5:
                return new TaskContinuation2((TextViewHolder) captured, continuation, 5);
            case 6:
                return new TaskContinuation2((CategoryRowHolder) captured, continuation, 6);
            case 7:
                return new TaskContinuation2((BrowseFragment) captured, continuation, 7);
            case 8:
                return new TaskContinuation2((ChannelItemHolder) captured, continuation, 8);
            case 9:
                return new TaskContinuation2((ActionViewHolder) captured, continuation, 9);
            case 10:
                return new TaskContinuation2((ChannelViewHolder) captured, continuation, 10);
            case 11:
                return new TaskContinuation2((PlayerFragment) captured, continuation, 11);
            case 12:
                return new TaskContinuation2((PlayerProgramsFragment) captured, continuation, 12);
            case 13:
                return new TaskContinuation2((Recording) captured, continuation, 13);
            case 14:
                return new TaskContinuation2((ReminderDialogFragment) captured, continuation, 14);
            case 15:
                return new TaskContinuation2((EpisodeViewHolder) captured, continuation, 15);
            case 16:
                return new TaskContinuation2((SearchItemHolder) captured, continuation, 16);
            case 17:
                return new TaskContinuation2((TextViewHolder2) captured, continuation, 17);
            case 18:
                return new TaskContinuation2((ExpandableViewHolder) captured, continuation, 18);
            case 19:
                return new TaskContinuation2((ConstraintsState) captured, continuation, 19);
            case 20:
                return new TaskContinuation2((PageHolder) captured, continuation, 20);
            // Any index not listed, 21 or otherwise, becomes 21 in the copy, which still reaches
            // the default branch of invokeSuspend and invoke.
            default:
                return new TaskContinuation2((MinuteDialog) captured, continuation, 21);
        }
    }
}
