/*
 * Keeps the state of a series screen: playlist ids read from the series_categories table, the
 * current category selection, and the last played positions of a chosen series. updateSelection
 * feeds categoryCollector either from SeriesRepository, when isSelectable allows it, or from a
 * launched TaskCoroutineLambda. setLastPlayedPosition feeds positionCollector from
 * episode_last_played_positions. Old jobs are cancelled and old LiveData sources removed before
 * new ones attach, and onCleared detaches what remains.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Collection;
import java.util.List;

public final class SeriesPlaybackViewModel extends ViewModel {
    public final ValueHolder stateHolder;
    public LiveData categoriesFlow;
    /**
     * Set only when a repository-backed category source is attached in updateSelection.
     */
    public boolean hasPendingLoad;
    public kotlinx.coroutines.Job lastPositionJob;
    public Long lastSeriesId;
    public LiveData positionJob;
    public kotlinx.coroutines.Job categoryJob;
    public final AddedLiveData categoryCollector = new AddedLiveData(1);
    public final LiveData seriesCategoriesState;
    public final AddedLiveData positionCollector = new AddedLiveData(1);
    /**
     * Compared with NativeBridge.areEqual, so reselecting an equal category does nothing unless
     * forced.
     */
    public SeriesCategory3 currentSelection;

    public SeriesPlaybackViewModel(Long seriesId, boolean b, SeriesCategory3 seriesCategory) {
        Collection list = Lists.EMPTY;
        this.stateHolder = new ValueHolder();
        this.seriesCategoriesState = FeatureFlags.stateIn(FeatureFlags.collectWith(ChannelSortingSummary.createFlow(TvPlayerDatabase.Companion.getInstance().seriesCategoryDao().database, new String[]{"series_categories"}, new DaoQueryLambda(2, null, 3)), list), this, 5000L);
        // Paired with removeObserver in onCleared. Both calls must use the same observer.
        this.seriesCategoriesState.observeForever(FeatureFlags.currentScope());
        // A known series id launches a DatabaseTask and returns, so no selection is applied here.
        if (seriesId != null) {
            long longValue = seriesId.longValue();
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, new DatabaseTask(longValue, this, null, 14), 3);
            return;
        }

        // Otherwise b selects a built-in SeriesCategory3; if b is false, the passed category is
        // used, else the one from MediaChecks.loadDecoderInfo, and if both are null no selection
        // is made.
        if (b) {
            SeriesCategory3 seriesCategory1 = new SeriesCategory3(0L, 5, 0L);
            applySelection(this, seriesCategory1, 6);
        } else {
            if (seriesCategory == null) {
                seriesCategory = MediaChecks.loadDecoderInfo();
                if (seriesCategory == null) {
                    return;
                }
            }
            applySelection(this, seriesCategory, 6);
        }

    }

    /**
     * Type 1 is never selectable. Type 2 is rejected when all series are grouped by categories or
     * its playlistId is in the loaded list; for example, playlistId 7 with list [3, 7] gives
     * false. Before the list has a value, or for other types, the result is true.
     */
    public final boolean isSelectable(SeriesCategory3 seriesCategory) {
        int kind = seriesCategory.type;
        if (kind == 2) {
            if (AppSettings.INSTANCE.getGroupAllSeriesByCategories()) {
                return false;
            }
            List list = (List) this.seriesCategoriesState.getValue();
            if (list != null && list.contains(seriesCategory.playlistId)) {
                return false;
            }
        } else if (kind == 1) {
            return false;
        }
        return true;
    }

    public final void updateSelection(SeriesCategory3 newValue, boolean force, Collection terms) {
        if (NativeBridge.areEqual(this.currentSelection, newValue) && !force) {
            return;
        }
        this.currentSelection = newValue;
        // The previous job is cancelled and the previous source removed first, so an older
        // selection cannot keep feeding categoryCollector.
        kotlinx.coroutines.Job cancellable = this.categoryJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        LiveData stateFlow = this.categoriesFlow;
        AddedLiveData mediator = this.categoryCollector;
        if (stateFlow != null) {
            mediator.removeSource(stateFlow);
            this.categoriesFlow = null;
        }
        if (isSelectable(newValue)) {
            LiveData file = FeatureFlags.stateIn(SeriesRepository.INSTANCE.observeSeries(newValue, terms), this, 5000L);
            this.categoriesFlow = file;
            SwitchFunction switchFunction = new SwitchFunction(this, 8, newValue);
            mediator.addSource(file, new ObserverWrapper(18, switchFunction));
            this.hasPendingLoad = true;
            return;
        }
        // Non-selectable categories are loaded by a coroutine given an empty list instead of by
        // observing the repository; its job is kept so the next selection can cancel it.
        cancellable = this.categoryJob;
        if (cancellable != null) {
            cancellable.cancel(null);
        }
        kotlinx.coroutines.Job dirName = CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, new TaskCoroutineLambda(Lists.EMPTY, newValue, this, null, 1), 3);
        this.categoryJob = dirName;
    }

    public final void setLastPlayedPosition(SeriesForList seriesForList) {
        long fileWatcher2;
        // Acts only when the series id changes; passing null twice, or the same series again, does
        // nothing.
        if (!NativeBridge.areEqual(this.lastSeriesId, seriesForList != null ? Long.valueOf(seriesForList.id) : null)) {
            Long id;
            if (seriesForList != null) {
                fileWatcher2 = seriesForList.id;
                id = Long.valueOf(fileWatcher2);
            } else {
                id = null;
            }
            this.lastSeriesId = id;
            kotlinx.coroutines.Job cancellable = this.lastPositionJob;
            if (cancellable != null) {
                cancellable.cancel(null);
            }
            // A null series clears the tracked id and stops the old job and source without
            // starting new ones.
            if (seriesForList != null) {
                kotlinx.coroutines.Job dirName2 = CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, new PlayerCoroutineLambda(seriesForList, this, null, 26), 3);
                this.lastPositionJob = dirName2;
            }
            LiveData stateFlow = this.positionJob;
            AddedLiveData mediator = this.positionCollector;
            if (stateFlow != null) {
                mediator.removeSource(stateFlow);
            }
            if (seriesForList != null) {
                long seriesId = seriesForList.id;
                // The flow reads episode_last_played_positions for this series id and starts from
                // an empty list.
                LiveData file = FeatureFlags.stateIn(FeatureFlags.collectWith(ChannelSortingSummary.createFlow(TvPlayerDatabase.Companion.getInstance().episodePositionDao().database, new String[]{"episode_last_played_positions"}, new DaoQueryContinuation(seriesId, null, 13)), Lists.EMPTY), this, 5000L);
                this.positionJob = file;
                SwitchFunction switchFunction = new SwitchFunction(this, 7, seriesForList);
                mediator.addSource(file, new ObserverWrapper(18, switchFunction));
            }
        }
    }

    @Override
    public final void onCleared() {
        // Undoes the observeForever call made in the constructor and detaches whichever category and
        // position sources are still attached.
        this.seriesCategoriesState.removeObserver(FeatureFlags.currentScope());
        LiveData categoriesFlow2 = this.categoriesFlow;
        if (categoriesFlow2 != null) {
            this.categoryCollector.removeSource(categoriesFlow2);
        }

        LiveData positionJob2 = this.positionJob;
        if (positionJob2 != null) {
            this.positionCollector.removeSource(positionJob2);
        }
    }

    public static void applySelection(SeriesPlaybackViewModel viewModel, SeriesCategory3 category, int flags) {
        // Bit 2 of flags turns off forcing the update.
        boolean updateMetadata = (flags & 2) == 0;
        Collection terms = Lists.EMPTY;
        viewModel.updateSelection(category, updateMetadata, terms);
    }

}
