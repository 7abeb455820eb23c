/*
 * Routes callbacks from many TV screens through one object. Each instance pairs an integer kind
 * with a target, and both invoke methods switch on the kind to cast the target and run that
 * screen's reaction. The one-argument invoke serves the channel list's kinds 24 to 27. The
 * three-argument invoke has its own cases for kinds 0 to 22 and sends every other kind to a TV
 * guide branch. Many branches read a grid's selected position, look up the adapter entry there,
 * cancel the job kept on the fragment and launch a new coroutine; others refresh the visible rows
 * or ask a view model to load data for the positions on screen.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.sync.Mutex;

/* Callback shared by several screens; the kind selects which target handles the call. */
public final class ResumeDispatcher implements ActionFunction, ResultFunction {

    /**
     * Chooses the branch in each invoke method. A kind has meaning only together with the matching
     * target type: kinds 24 to 27 belong to the one-argument invoke and the rest to the
     * three-argument one.
     */
    public final int kind;

    /**
     * The object a branch acts on. Each branch casts it to its own expected type, so a target that
     * does not match the kind fails with ClassCastException when that branch runs.
     */
    public final Object target;

    /**
     * Stores any kind with any target without checking them, so the caller must pair them to match
     * the branch of invoke that will run.
     */
    public ResumeDispatcher(int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
    }

    /**
     * Always builds kind 10, so invoke releases this mutex. The second argument is not stored.
     */
    public ResumeDispatcher(Mutex mutex, Object owner) {
        this.kind = 10;
        this.target = mutex;
    }

    /**
     * The channel list's own callbacks (kinds 24 to 27, from which 0 to 3): the observers of its
     * view model's channel list, guide and filters, and its grid's scroll callback. They take one
     * argument (invoke(Object)).
     */
    public ResumeDispatcher(ChannelsListFragment fragment, int which) {
        // A which of 0 gives kind 24 and 3 gives 27. A value above 3 gives a kind that the
        // one-argument invoke sends to its default branch.
        this.kind = 24 + which;
        this.target = fragment;
    }

    /**
     * The one-argument calls of the channel list (kinds 24 to 27). 24: a new channel list (its
     * ChannelsData) is kept and drawn. 25: the guide changed, so the rows' current programmes are
     * redrawn. 26: the requested filters changed, so the view model builds the list again. 27: the
     * grid stopped scrolling (false), so the guide of the rows now shown is loaded ahead, as a
     * selection does (kind 13); a scroll that starts does nothing.
     */
    @Override
    public final Object invoke(Object value) {
        // The cast happens before the switch, so every kind routed here needs a
        // ChannelsListFragment target.
        ChannelsListFragment fragment = (ChannelsListFragment) this.target;
        switch (this.kind) {
            case 24:
                // The new data is stored before the redraw, so updateChannelList runs with the
                // fresh state in the fragment.
                fragment.uiState = (ChannelsData) value;
                fragment.updateChannelList(false);
                break;
            case 25:
                // Only rows already bound are told to refresh, with the current-programme update
                // type; the list itself is not rebuilt.
                ViewUtilsKt.notifyItemsChanged(fragment.getBinding().channelsGrid, UpdateType.UPDATE_CURRENT_PROGRAM);
                break;
            case 26:
                fragment.getViewModel().refreshPrebuffers();
                break;
            // Kind 27 and any other kind not matched above land here. Value is cast to Boolean, so
            // these kinds must be called with a Boolean.
            default:
                // A true value means scrolling began, and nothing happens; the prefetch waits
                // until the grid settles.
                if (!((Boolean) value)) {
                    // The first and last attached children mark the visible range. Their adapter
                    // positions, not their child indexes, are what the view model receives.
                    View first = fragment.getBinding().channelsGrid.getChildAt(0);
                    View last = fragment.getBinding().channelsGrid.getChildAt(fragment.getBinding().channelsGrid.getChildCount() - 1);
                    int firstPosition = fragment.getBinding().channelsGrid.getChildAdapterPosition(first);
                    int lastPosition = fragment.getBinding().channelsGrid.getChildAdapterPosition(last);
                    // If either end has no adapter position (-1), the request is skipped. With
                    // children at adapter positions 40 through 47, the view model is asked for
                    // items 40 to 47 with a null time argument.
                    if (firstPosition != -1 && lastPosition != -1) {
                        fragment.getViewModel().requestPrebuffer(fragment.uiState.items, firstPosition, lastPosition, null);
                    }
                }
                break;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case casts target and the arguments to the types its caller supplies. Kinds 0 to 22
        // have their own case; every other kind, such as 23, falls to the TV guide default branch.
        switch (this.kind) {
            case 0:
                // Kind 0 combines the three results of an account deletion (an Integer code, a
                // String reason and a ParseException) into one AccountDeletedEvent posted on the
                // target's bus.
                AboutState deleteAccountHandler = (AboutState) this.target;
                Integer code = (Integer) obj;
                String reason = (String) obj2;
                ParseException throwableParse = (ParseException) obj3;
                deleteAccountHandler.bus.post(new AccountDeletedEvent(code, reason, throwableParse));
                return UnitValue.INSTANCE;
            case 1:
                ((DispatchingLambda) this.target).invoke((Throwable) obj);
                return UnitValue.INSTANCE;
            case 2:
                ((ChannelGroupsFragment2) this.target).onSelectionChanged();
                return UnitValue.INSTANCE;
            case 3:
                EpisodesFragment episodesFragment = (EpisodesFragment) this.target;
                // Kind 3 walks the attached rows of the episodes grid and refreshes each
                // SeriesViewHolder's selection; holders of other types are skipped.
                ViewGroup episodeRows = episodesFragment.getB().gridView;
                for (int index = 0; index < episodeRows.getChildCount(); index++) {
                    View episodeChild = episodeRows.getChildAt(index);
                    // A null child ends the walk early: it is logged and null is returned instead
                    // of the unit value, so later rows are not refreshed.
                    if (episodeChild == null) {
                        Log2.logNullChild();
                        return null;
                    }
                    RecyclerView.ViewHolder episodeViewHolder = episodesFragment.getB().gridView.getChildViewHolder(episodeChild);
                    SeriesViewHolder episodeRowHolder = episodeViewHolder instanceof SeriesViewHolder ? (SeriesViewHolder) episodeViewHolder : null;
                    if (episodeRowHolder != null) {
                        episodeRowHolder.refreshSelection();
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                // Kind 4 is built for one row holder; obj2 carries the index now selected inside
                // that row.
                SeriesViewHolder rowItemHolder = (SeriesViewHolder) this.target;
                Integer selectedIndex = (Integer) obj2;
                RowsAdapter rowsAdapter = rowItemHolder.adapter;
                int holderPosition = rowItemHolder.getAdapterPosition();
                // A holder with no adapter position reports -1, and then nothing is stored.
                if (holderPosition != -1) {
                    Object rowObject = rowsAdapter.getItem(holderPosition);
                    EpisodesFragment rowsFragment = rowsAdapter.fragment;
                    EpisodesRowItem rowItem = (EpisodesRowItem) rowObject;
                    // The map is keyed by season name, so rows with the same season name share one
                    // remembered index. For a row of season "2" with index 5 selected, the map
                    // gets "2" -> 5 and the row is then restored from it.
                    rowsFragment.seasonPositions.put(rowItem.seasonName, selectedIndex);
                    // The changed row follows the new selection.
                    RecyclerView.ViewHolder previousHolder = rowsFragment.getB().gridView.findViewHolderForAdapterPosition(holderPosition);
                    if (previousHolder instanceof SeriesViewHolder) {
                        ((SeriesViewHolder) previousHolder).restoreSelection(rowItem.seasonName);
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                HistoryProgramsFragment historyProgramsFragment = (HistoryProgramsFragment) this.target;
                // Kind 5 does nothing unless the grid's adapter is an ActionListAdapter that holds
                // items and has a selected position.
                RecyclerView.Adapter historyAdapter = historyProgramsFragment.getB().grid.getAdapter();
                ActionListAdapter historyProgramsAdapter = historyAdapter instanceof ActionListAdapter ? (ActionListAdapter) historyAdapter : null;
                if (historyProgramsAdapter != null) {
                    int historyPosition = historyProgramsFragment.getB().grid.getSelectedPosition();
                    if (historyProgramsAdapter.getItemCount() != 0 && historyPosition != -1) {
                        Object historyEntry = CollectionUtils.getOrNull(historyPosition, historyProgramsAdapter.getCurrentList());
                        // An entry of any other type at the selected position is ignored, so only
                        // history programmes start a load.
                        HistoryProgramItem historyProgramItem = historyEntry instanceof HistoryProgramItem ? (HistoryProgramItem) historyEntry : null;
                        if (historyProgramItem != null) {
                            HistoryProgram historyProgram = historyProgramItem.program;
                            // Cancel the previous load before starting a new one.
                            kotlinx.coroutines.Job job = historyProgramsFragment.getInitJob();
                            if (job != null) {
                                job.cancel(null);
                            }
                            // The new Job is stored on the fragment so that the next selection can
                            // cancel it before launching its own.
                            historyProgramsFragment.setInitJob(CoroutineLauncher.launch(AndroidScopes.scopeOf(historyProgramsFragment), null, 0,
                                    new ProgramSelectedBlock(historyProgramsFragment, historyProgram, null, 28), 3));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 6:
                // Kind 6 runs only when the browse fragment has a selected item. That item's
                // category is loaded in a coroutine that replaces any pending one.
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) this.target;
                SectionItem categorySelection = vodBrowseFragment2.getSelectedItem();
                if (categorySelection != null) {
                    SeriesCategory3 category = categorySelection.category;
                    kotlinx.coroutines.Job job2 = vodBrowseFragment2.getPendingJob();
                    if (job2 != null) {
                        job2.cancel(null);
                    }
                    vodBrowseFragment2.setPendingJob(CoroutineLauncher.launch(AndroidScopes.scopeOf(vodBrowseFragment2), null, 0,
                            new ItemSelectedBlock(vodBrowseFragment2, category, null, 28), 3));
                }
                return UnitValue.INSTANCE;
            case 7:
                VodGridFragment vodGridFragment = (VodGridFragment) this.target;
                // Kind 7 uses the selected position twice: for the position counter and for the
                // entry handed to the host.
                int selectedPosition = vodGridFragment.getBinding().gridView.getSelectedPosition();
                VodGridFragment.updatePositionCount$default(vodGridFragment, selectedPosition, null, 2);
                RecyclerView.Adapter adapter = vodGridFragment.getBinding().gridView.getAdapter();
                EpisodeGridAdapter moviesAdapter = adapter instanceof EpisodeGridAdapter ? (EpisodeGridAdapter) adapter : null;
                // Each step below stops without effect when the adapter type, its list, the entry
                // or the host fragment is absent or of another type.
                if (moviesAdapter != null) {
                    List list = moviesAdapter.getCurrentList();
                    if (list != null) {
                        CacheEntry entryAt = (CacheEntry) CollectionUtils.getOrNull(selectedPosition, list);
                        if (entryAt != null) {
                            Object hostFragment = vodGridFragment.host;
                            VodBrowserFragment vodBrowserFragment = hostFragment instanceof VodBrowserFragment ? (VodBrowserFragment) hostFragment : null;
                            if (vodBrowserFragment != null) {
                                // The host gets the entry together with the grid's selected
                                // category and the position.
                                vodBrowserFragment.loadDetails(entryAt, vodGridFragment.selectedCategory, selectedPosition);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 8:
                VodRowsFragment vodRowsFragment = (VodRowsFragment) this.target;
                // Kind 8 repeats the kind 3 walk over the VOD rows grid, refreshing each
                // GridRowHolder.
                ViewGroup viewGroup = vodRowsFragment.getBinding().gridView;
                int i2 = 0;
                while (i2 < viewGroup.getChildCount()) {
                    View childAt = viewGroup.getChildAt(i2);
                    // As in kind 3, a null child is logged, stops the walk and makes the call
                    // return null.
                    if (childAt == null) {
                        Log2.logNullChild();
                        return null;
                    }
                    RecyclerView.ViewHolder childViewHolder = vodRowsFragment.getBinding().gridView.getChildViewHolder(childAt);
                    GridRowHolder gridRowHolder = childViewHolder instanceof GridRowHolder ? (GridRowHolder) childViewHolder : null;
                    if (gridRowHolder != null) {
                        gridRowHolder.refreshSelection();
                    }
                    i2++;
                }
                return UnitValue.INSTANCE;
            case 9:
                // Kind 9 remembers the column selected inside one VOD row in the presenter's map,
                // keyed by that row's category id.
                GridRowHolder gridRowHolder2 = (GridRowHolder) this.target;
                GridItemAdapter vodRowsAdapter = gridRowHolder2.adapter;
                int vodRowPosition = gridRowHolder2.getAdapterPosition();
                int vodColumnPosition = ((CustomHorizontalGridView) gridRowHolder2.binding.secondaryView).getSelectedPosition();
                // Both the row's adapter position and the inner grid's selection must be known; -1
                // for either leaves the map unchanged. For the row at position 3 with category id
                // 12 and column 4 selected, the map gets 12 -> 4 and the row refreshes.
                if (vodRowPosition != -1 && vodColumnPosition != -1) {
                    MovieCategory2 vodRow = (MovieCategory2) vodRowsAdapter.items.get(vodRowPosition);
                    vodRowsAdapter.presenter.categoryPositionMap.put(vodRow.categoryId, vodColumnPosition);
                    gridRowHolder2.refreshSelection();
                }
                return UnitValue.INSTANCE;
            case 10:
                // Kind 10 comes from the Mutex constructor, which stores the mutex as the target.
                Mutex mutex = (Mutex) this.target;
                // The owner is cleared and the lock released, as the library's unlock does.
                mutex.unlock(null);
                return UnitValue.INSTANCE;
            case 11:
                // Kind 11 switches the browse fragment to the section selected in its sections
                // list.
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                RecyclerView.Adapter sectionsGridAdapter = browseFragment.getBinding().sections.getAdapter();
                SectionsAdapter sectionsAdapter = sectionsGridAdapter instanceof SectionsAdapter ? (SectionsAdapter) sectionsGridAdapter : null;
                if (sectionsAdapter != null) {
                    MyListSection section = (MyListSection) CollectionUtils.getOrNull(browseFragment.getBinding().sections
                            .getSelectedPosition(), sectionsAdapter.items);
                    if (section != null) {
                        Object currentFragment = browseFragment.getCurrentFragment();
                        // The type of the fragment now shown gives the section it stands for. Any
                        // other type, or no fragment, gives null; null never equals the selected
                        // section, so a switch follows.
                        MyListSection currentSection = currentFragment instanceof PlaybackRepository ? MyListSection.MY_PROGRAMS
                                : currentFragment instanceof RemindersFragment ? MyListSection.REMINDERS
                                : currentFragment instanceof VodBrowserFragment ? MyListSection.MY_MOVIES
                                : currentFragment instanceof SeriesBrowserFragment ? MyListSection.MY_SERIES : null;
                        // Only switch when a different section than the shown one is selected.
                        if (section != currentSection) {
                            // With a RemindersFragment shown, selecting REMINDERS does nothing,
                            // while selecting MY_MOVIES cancels the previous section job and
                            // launches the block built for MY_MOVIES.
                            kotlinx.coroutines.Job sectionJob = browseFragment.getSectionJob();
                            if (sectionJob != null) {
                                sectionJob.cancel(null);
                            }
                            browseFragment.setSectionJob(CoroutineLauncher.launch(AndroidScopes.scopeOf(browseFragment), null, 0,
                                    browseFragment.sectionBlock(section), 3));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 12:
                // Kind 12 follows the kind 5 pattern for the programmes grid. It keeps its job in
                // the loadJob field instead of going through accessors.
                PlaybackRepository playbackRepository = (PlaybackRepository) this.target;
                RecyclerView.Adapter myProgramsGridAdapter = playbackRepository.getBinding().grid.getAdapter();
                PlaylistAdapter myProgramsAdapter = myProgramsGridAdapter instanceof PlaylistAdapter ? (PlaylistAdapter) myProgramsGridAdapter : null;
                if (myProgramsAdapter != null) {
                    int programPosition = playbackRepository.getBinding().grid.getSelectedPosition();
                    if (myProgramsAdapter.getItemCount() != 0 && programPosition != -1) {
                        Object programEntry = CollectionUtils.getOrNull(programPosition, myProgramsAdapter.getCurrentList());
                        ProgramDataItem myProgramItem = programEntry instanceof ProgramDataItem ? (ProgramDataItem) programEntry : null;
                        if (myProgramItem != null) {
                            ScheduleEntry myProgram = myProgramItem.item;
                            kotlinx.coroutines.Job programJob = playbackRepository.loadJob;
                            if (programJob != null) {
                                programJob.cancel(null);
                            }
                            playbackRepository.loadJob = CoroutineLauncher.launch(AndroidScopes.scopeOf(playbackRepository),
                                    null, 0, new EntrySelectedBlock(playbackRepository, myProgram, null, 14), 3);
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 13:
                ChannelsListFragment channelsListFragment = (ChannelsListFragment) this.target;
                // Kind 13 first calls selectItem with a null item and false, then requests the
                // guide for the visible range, as kind 27 does once scrolling stops.
                channelsListFragment.selectItem(null, false);
                View childAt2 = channelsListFragment.getBinding().channelsGrid.getChildAt(0);
                View childAt3 = channelsListFragment.getBinding().channelsGrid.getChildAt(channelsListFragment.getBinding().channelsGrid.getChildCount() - 1);
                int adapterPositionOf = channelsListFragment.getBinding().channelsGrid.getChildAdapterPosition(childAt2);
                int adapterPositionOf2 = channelsListFragment.getBinding().channelsGrid.getChildAdapterPosition(childAt3);
                if (adapterPositionOf != -1 && adapterPositionOf2 != -1) {
                    channelsListFragment.getViewModel().requestPrebuffer(channelsListFragment.uiState.items, adapterPositionOf, adapterPositionOf2, null);
                }
                return UnitValue.INSTANCE;
            case 14:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                // Kind 14 reads the newly selected channel position from obj2; -1 skips the whole
                // branch.
                int position = (Integer) obj2;
                if (position != -1) {
                    PlayerControlsBinding controls = playerFragment.getControls();
                    // Read before anything changes. If the grid is still waiting for layout, the
                    // info views are updated at once. Otherwise the header and footer fade out,
                    // and the footer's fade carries the update task for this item.
                    boolean layoutRequested = ((HorizontalGridView) controls.channelGrid).isLayoutRequested();
                    PlayerControlsBinding controls2 = playerFragment.getControls();
                    RecyclerView.Adapter adapter2 = ((HorizontalGridView) controls2.channelGrid).getAdapter();
                    ChannelAdapter channelAdapter = adapter2 instanceof ChannelAdapter ? (ChannelAdapter) adapter2 : null;
                    if (channelAdapter != null) {
                        LongValueSource item = channelAdapter.getItem(position);
                        if (item != null) {
                            if (!layoutRequested) {
                                ViewUtilsKt.fadeOut(controls2.header, false, null, 15);
                                ViewUtilsKt.fadeOut(controls2.footer, false, new ControlsUpdateTask(playerFragment, item, controls2, 2), 7);
                            } else {
                                playerFragment.updateInfoViews(item);
                            }
                        }
                    }
                    // The panel layout changes only when audio-only mode is off, the channel grid
                    // has focus and either of the two settings is on.
                    if (!playerFragment.isAudioOnly && ((HorizontalGridView) controls.channelGrid).hasFocus() && (AppSettings.INSTANCE.isOption44() || AppSettings.INSTANCE.isAnimated())) {
                        int layoutMode = playerFragment.getPanelMode();
                        // A panel mode of 0 and an unchanged mode are both ignored. The new mode
                        // is stored before any fade.
                        if (layoutMode != 0 && playerFragment.layoutMode != layoutMode) {
                            int previousMode = playerFragment.layoutMode;
                            playerFragment.layoutMode = layoutMode;
                            // Mode 6 hides the controls; toggle only when entering or leaving it.
                            if ((layoutMode != 6) != (previousMode != 6)) {
                                if (layoutMode == 6) {
                                    ViewUtilsKt.fadeOut(playerFragment.getControls().root, false, null, 13);
                                } else {
                                    ViewUtilsKt.fadeIn(13, playerFragment.getControls().root, false);
                                }
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 15:
                ((PlayerProgramsFragment) this.target).updateSelection(false);
                return UnitValue.INSTANCE;
            case 16:
                ((RecordingsFragment) this.target).updateSelection();
                return UnitValue.INSTANCE;
            case 17:
                // Kind 17 follows the kind 5 pattern for reminders and loads the selected
                // ReminderForList.
                RemindersFragment remindersFragment = (RemindersFragment) this.target;
                RecyclerView.Adapter remindersGridAdapter = remindersFragment.getB().grid.getAdapter();
                VodRowAdapter remindersAdapter = remindersGridAdapter instanceof VodRowAdapter ? (VodRowAdapter) remindersGridAdapter : null;
                if (remindersAdapter != null) {
                    int reminderPosition = remindersFragment.getB().grid.getSelectedPosition();
                    if (remindersAdapter.getItemCount() != 0 && reminderPosition != -1) {
                        Object reminderEntry = CollectionUtils.getOrNull(reminderPosition, remindersAdapter.getCurrentList());
                        ReminderItem reminderItem = reminderEntry instanceof ReminderItem ? (ReminderItem) reminderEntry : null;
                        if (reminderItem != null) {
                            ReminderForList reminder = reminderItem.reminder;
                            kotlinx.coroutines.Job reminderJob = remindersFragment.getLoadJob();
                            if (reminderJob != null) {
                                reminderJob.cancel(null);
                            }
                            remindersFragment.setLoadJob(CoroutineLauncher.launch(AndroidScopes.scopeOf(remindersFragment), null, 0,
                                    new EntrySelectedBlock(remindersFragment, reminder, null, 25), 3));
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 18:
                ((android.app.Activity) this.target).finish();
                return UnitValue.INSTANCE;
            case 19:
                // Kind 19 does for the other VOD browse fragment what kind 6 does, using its own
                // job accessors.
                VodBrowseFragment vodBrowseFragment = (VodBrowseFragment) this.target;
                SectionItem vodSelection = vodBrowseFragment.getSelectedItem();
                if (vodSelection != null) {
                    SeriesCategory3 vodCategory = vodSelection.category;
                    kotlinx.coroutines.Job job3 = vodBrowseFragment.getJob();
                    if (job3 != null) {
                        job3.cancel(null);
                    }
                    vodBrowseFragment.setJob(CoroutineLauncher.launch(AndroidScopes.scopeOf(vodBrowseFragment), null, 0,
                            new VodSelectedBlock(vodBrowseFragment, vodCategory, null, 27), 3));
                }
                return UnitValue.INSTANCE;
            case 20:
                // Kind 20 mirrors kind 7 for series. It returns early when the adapter or its list
                // is absent and passes the entry to the host's updatePlaybackState.
                VodGridFragment2 vodGridFragment2 = (VodGridFragment2) this.target;
                int selectedPosition2 = vodGridFragment2.getBinding().gridView.getSelectedPosition();
                VodGridFragment2.updateCounts$default(vodGridFragment2, selectedPosition2, null, 2);
                RecyclerView.Adapter adapter3 = vodGridFragment2.getBinding().gridView.getAdapter();
                ItemListAdapter itemListAdapter = adapter3 instanceof ItemListAdapter ? (ItemListAdapter) adapter3 : null;
                if (itemListAdapter == null) {
                    return UnitValue.INSTANCE;
                }
                List list2 = itemListAdapter.getCurrentList();
                if (list2 == null) {
                    return UnitValue.INSTANCE;
                }
                SeriesForList seriesForList = (SeriesForList) CollectionUtils.getOrNull(selectedPosition2, list2);
                if (seriesForList != null) {
                    Object fragment = vodGridFragment2.host;
                    SeriesBrowserFragment seriesBrowserFragment = fragment instanceof SeriesBrowserFragment ? (SeriesBrowserFragment) fragment : null;
                    if (seriesBrowserFragment != null) {
                        seriesBrowserFragment.updatePlaybackState(seriesForList, vodGridFragment2.selectedCategory, selectedPosition2);
                    }
                }
                return UnitValue.INSTANCE;
            case 21:
                SeriesListFragment seriesListFragment = (SeriesListFragment) this.target;
                // Kind 21 repeats the row walk over the series list, refreshing each
                // RowViewHolder, with the same early return of null on a null child.
                ViewGroup viewGroup2 = seriesListFragment.getBinding().gridView;
                int i6 = 0;
                while (i6 < viewGroup2.getChildCount()) {
                    View childAt4 = viewGroup2.getChildAt(i6);
                    if (childAt4 == null) {
                        Log2.logNullChild();
                        return null;
                    }
                    RecyclerView.ViewHolder childViewHolder2 = seriesListFragment.getBinding().gridView.getChildViewHolder(childAt4);
                    RowViewHolder rowViewHolder = childViewHolder2 instanceof RowViewHolder ? (RowViewHolder) childViewHolder2 : null;
                    if (rowViewHolder != null) {
                        rowViewHolder.refreshSelection();
                    }
                    i6++;
                }
                return UnitValue.INSTANCE;
            case 22:
                // Kind 22 mirrors kind 9 for series rows: the selected column is stored in the
                // owner's position map under the row's group id.
                RowViewHolder rowViewHolder2 = (RowViewHolder) this.target;
                ProgramGridAdapter seriesRowsAdapter = rowViewHolder2.owner;
                int seriesRowPosition = rowViewHolder2.getAdapterPosition();
                int seriesColumnPosition = ((CustomHorizontalGridView) rowViewHolder2.binding.secondaryView)
                        .getSelectedPosition();
                if (seriesRowPosition != -1 && seriesColumnPosition != -1) {
                    GroupItem seriesRow = (GroupItem) seriesRowsAdapter.items.get(seriesRowPosition);
                    seriesRowsAdapter.owner.positionMap.put(seriesRow.id, seriesColumnPosition);
                    rowViewHolder2.refreshSelection();
                }
                return UnitValue.INSTANCE;
            default:
                // The default branch serves kind 23 and any other unmatched kind. Obj is the newly
                // selected channel row, or null when it is not a ProgramRowHolder.
                TvGuideChannelsFragment tvGuideChannelsFragment = (TvGuideChannelsFragment) this.target;
                ProgramRowHolder programRowHolder = obj instanceof ProgramRowHolder ? (ProgramRowHolder) obj : null;
                // The selection work runs only while a focused view is set and the selected row
                // actually changed. The prefetch below runs either way.
                if (tvGuideChannelsFragment.focusedView != null && tvGuideChannelsFragment.channelHolder != programRowHolder) {
                    RecyclerView.Adapter programsGridAdapter = tvGuideChannelsFragment.getBinding().channelList.getAdapter();
                    ProgramsAdapter programsAdapter = programsGridAdapter instanceof ProgramsAdapter ? (ProgramsAdapter) programsGridAdapter : null;
                    if (programsAdapter != null) {
                        // Animators still running in the guide adapter are ended, which moves them
                        // to their final values, and the list is then emptied before the rows
                        // change state.
                        ArrayList<Animator> arrayList = programsAdapter.entries;
                        int size2 = arrayList.size();
                        int i9 = 0;
                        while (i9 < size2) {
                            Animator animator2 = arrayList.get(i9);
                            i9++;
                            if (animator2.isStarted()) {
                                animator2.end();
                            }
                        }
                        arrayList.clear();
                    }
                    // True when no row was selected before this call.
                    boolean z = tvGuideChannelsFragment.channelHolder == null;
                    // Decides whether the state changes animate. That happens only when the
                    // fragment is active, a row was selected before, the list is not
                    // hold-scrolling, the setting is on and no drag was under way. The drag flag
                    // is then reset for the next change.
                    boolean z2 = tvGuideChannelsFragment.isActive && !z && !tvGuideChannelsFragment.getBinding().channelList.isHoldScrolling() && AppSettings.INSTANCE.isFlagSetting101() && !tvGuideChannelsFragment.isDragging;
                    tvGuideChannelsFragment.isDragging = false;
                    ProgramRowHolder programRowHolder2 = tvGuideChannelsFragment.channelHolder;
                    if (programRowHolder2 != null) {
                        // The previous row is deselected and collapsed before the field is pointed
                        // at the new row.
                        programRowHolder2.setSelectedState(false, z2);
                    }
                    ProgramRowHolder programRowHolder3 = tvGuideChannelsFragment.channelHolder;
                    if (programRowHolder3 != null) {
                        programRowHolder3.animateExpand(false, z2);
                    }
                    tvGuideChannelsFragment.channelHolder = programRowHolder;
                    if (programRowHolder != null) {
                        programRowHolder.setSelectedState(true, z2);
                    }
                    if (programRowHolder != null) {
                        // The new row expands unless the fragment is compact or the list is
                        // hold-scrolling.
                        programRowHolder.animateExpand((tvGuideChannelsFragment.isCompact || tvGuideChannelsFragment.getBinding().channelList.isHoldScrolling()) ? false : true, z2);
                    }
                    tvGuideChannelsFragment.onAssignEpgChannel(null);
                    // On the first selection while managing positions, a scroll is posted to the
                    // focused view, so it runs later on the UI thread instead of inside this
                    // callback.
                    if (z && tvGuideChannelsFragment.mode == ScreenMode.MANAGE_POSITIONS) {
                        View view3 = tvGuideChannelsFragment.focusedView;
                        if (view3 != null) {
                            view3.post(new ScrollRunnable(tvGuideChannelsFragment, 3, tvGuideChannelsFragment));
                        }
                    }
                }
                // No guide is requested while the list's layout is suppressed. Otherwise the
                // visible range is sent with the fragment's current time, whereas the channel list
                // passes null.
                if (!tvGuideChannelsFragment.getBinding().channelList.isLayoutSuppressed()) {
                    View childAt5 = tvGuideChannelsFragment.getBinding().channelList.getChildAt(0);
                    View childAt6 = tvGuideChannelsFragment.getBinding().channelList.getChildAt(tvGuideChannelsFragment.getBinding().channelList.getChildCount() - 1);
                    int adapterPositionOf3 = tvGuideChannelsFragment.getBinding().channelList.getChildAdapterPosition(childAt5);
                    int adapterPositionOf4 = tvGuideChannelsFragment.getBinding().channelList.getChildAdapterPosition(childAt6);
                    if (adapterPositionOf3 != -1 && adapterPositionOf4 != -1) {
                        ChannelGroupController controller = tvGuideChannelsFragment.getViewModel();
                        ArrayList arrayList2 = tvGuideChannelsFragment.channelItems;
                        controller.requestPrebuffer(arrayList2, adapterPositionOf3, adapterPositionOf4, tvGuideChannelsFragment.currentTime);
                    }
                }
                // Visibility 0 is View.VISIBLE, so openSelection runs whenever the empty view is
                // showing.
                if (tvGuideChannelsFragment.getBinding().emptyView.getVisibility() == 0) {
                    tvGuideChannelsFragment.openSelection();
                }
                return UnitValue.INSTANCE;
        }
    }
}
