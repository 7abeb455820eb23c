package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;

import java.util.Collection;
import java.util.List;

/**
 * Tracks the current item and selected category. The item list and the per-selection jobs live in
 * this model's coroutine scope.
 */
public final class CategoryViewModel extends ViewModel {
    public final AddedLiveData disposables = new AddedLiveData(1);
    public final ValueHolder lock = new ValueHolder();
    /** [lock] under the name the movie browser's details callback (ActionHandler2) reads. */
    public final ValueHolder holder = lock;

    public SeriesCategory3 currentItem;
    /** [currentItem] under the name the browser's focus callback (TypedWrapper 11) reads; set with it. */
    public SeriesCategory3 selected;
    public Long selectedId;
    public boolean isLoading;
    public LiveData pendingFetch;
    public kotlinx.coroutines.Job updateJob;
    public kotlinx.coroutines.Job idJob;
    public final LiveData categories;

    public CategoryViewModel(Long categoryId, boolean initialLoad, SeriesCategory3 chkItem) {
        // Re-queried whenever the "series_categories" table is invalidated, so the loaded list
        // follows database changes.
        this.categories = FeatureFlags.stateIn(FeatureFlags.withInitialValue(ChannelSortingSummary.observeTables(TvPlayerDatabase.Companion.getInstance(), 
            new String[]{"series_categories"}, 
            new DaoQueryLambda(2, null, 3)), 
            Lists.ioDispatcher), this, 5000L);
        
        // Collection starts here and is stopped in onCleared.
        categories.observeForever(FeatureFlags.mainDispatcher());
        
        // Precedence: explicit category id, then a fresh item on initial load, then chkItem, then
        // any pending item. If none applies, no item is set.
        if (categoryId != null) {
            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, 
                new DatabaseTask(categoryId.longValue(), this, null, 5), 3);
        } else if (initialLoad) {
            setCurrentItem(new SeriesCategory3(0L, 5, 0L), false, Lists.EMPTY);
        } else if (chkItem != null) {
            setCurrentItem(chkItem, false, Lists.EMPTY);
        } else {
            SeriesCategory3 pendingItem = MediaChecks.lastMovieCategory();
            if (pendingItem != null) {
                setCurrentItem(pendingItem, false, Lists.EMPTY);
            }
        }
    }

    /** The selected category with its movies (what disposables holds), as the movie browser reads it. */
    @SuppressWarnings("unchecked")
    public final LiveData<CategoryItems> getCategoriesFlow() {
        return (LiveData) this.disposables;
    }

    /**
     * The selected movie's details (what lock holds once selectCategory's load is done), as the
     * movie browser watches them.
     */
    @SuppressWarnings("unchecked")
    public final LiveData<MovieDetails> getWatchUpdates() {
        return (LiveData) this.lock;
    }

    // Forces a reload unless bit 2 of the mask is set.
    public static void setCurrentItemDefault(CategoryViewModel viewModel, SeriesCategory3 item, int defaultsMask) {
        viewModel.setCurrentItem(item, (defaultsMask & 2) == 0, Lists.EMPTY);
    }

    public final void setCurrentItem(SeriesCategory3 item, boolean shouldFetch, Collection dispatcher) {
        // An equal item is ignored unless a fetch is forced. Forcing re-runs the load for the same
        // item.
        if (NativeBridge.areEqual(this.currentItem, item) && !shouldFetch) return;
        
        this.currentItem = item;
        this.selected = item;
        
        // Cancelled first so a job started for an earlier item does not keep running alongside the
        // new one.
        kotlinx.coroutines.Job existingIdJob = this.idJob;
        if (existingIdJob != null) {
            existingIdJob.cancel(null);
        }
        
        // Detached so only one fetch source feeds disposables at a time.
        LiveData existingPending = this.pendingFetch;
        if (existingPending != null) {
            disposables.removeSource(existingPending);
            pendingFetch = null;
        }
        
        if (shouldFetch(item)) {
            pendingFetch = FeatureFlags.stateIn(
                VodRepository.INSTANCE.observeCategoryMovies(item, dispatcher), 
                this, 5000L);
            disposables.addSource(pendingFetch, new ObserverWrapper(18, new SwitchFunction(this, 3, item)));
            isLoading = true;
        } else {
            kotlinx.coroutines.Job currentIdJob = this.idJob;
            if (currentIdJob != null) {
                currentIdJob.cancel(null);
            }
            // Only one id job exists at once; the new one replaces the cancelled reference.
            this.idJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, 
                new SuspendLambdaTask(Lists.EMPTY, item, this, null, 7), 3);
        }
    }

    // Kind 1 never fetches; kind 2 fetches only when allowed by settings and not already loaded.
    public final boolean shouldFetch(SeriesCategory3 item) {
        if (item.type == 2) {
            if (AppSettings.instance.isFetchDisabled()) return false;
            
            // Null before the first emission, in which case the item counts as not loaded. Any
            // kind other than 1 or 2 always fetches.
            List loadedCategories = (List)categories.getValue();
            if (loadedCategories != null && loadedCategories.contains(item.playlistId)) {
                return false;
            }
        } else if (item.type == 1) {
            return false;
        }
        return true;
    }

    /**
     * Loads the selected movie's details again (the movie browser's refreshCategories, when the
     * details shown are not the selection's): the selection is dropped and DatabaseTask 5 selects
     * the id's row anew, as the constructor does for a given id.
     */
    public final void loadSelectedMovie() {
        Long id = this.selectedId;
        if (id == null) return;
        this.selectedId = null;
        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, new DatabaseTask(id.longValue(), this, null, 5), 3);
    }

    public final void selectCategory(CacheEntry entry) {
        Long currentId = entry != null ? Long.valueOf(entry.id) : null;
        // No-op when the id is unchanged, including null to null.
        if (NativeBridge.areEqual(this.selectedId, currentId)) return;
        
        this.selectedId = entry != null ? Long.valueOf(entry.id) : null;
        
        kotlinx.coroutines.Job existingUpdateJob = this.updateJob;
        if (existingUpdateJob != null) {
            existingUpdateJob.cancel(null);
        }
        
        // A null entry only clears the selection and cancels the previous job; it starts nothing.
        if (entry != null) {
            this.updateJob = CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(this), null, 0, 
                new SuspendLambdaTask(this, entry, null, 6), 3);
        }
    }

    /** The browser's search button: the search screen opens, as the series browser's does (ViewModelCreator8 kind 0). */
    public final void openSearch(androidx.fragment.app.Fragment fragment) {
        MainScreenNavigation.selectTab(1, fragment);
    }

    @Override
    public final void onCleared() {
        // Mirrors the setup: stops the collection started in the constructor and detaches any live
        // fetch source.
        categories.removeObserver(FeatureFlags.mainDispatcher());
        
        LiveData existingPending = this.pendingFetch;
        if (existingPending != null) {
            disposables.removeSource(existingPending);
        }
    }
}
