/*
 * Shows a vertical grid of movie categories for one playlist and keeps a map of selected positions
 * per category across recreation. The constructor sets up the binding delegate, rowsAdapter and an
 * empty map. onCreate restores the map from saved state, and onSaveInstanceState writes it under
 * the same key. onViewCreated shows the grid and installs a child focus listener. bindRows filters
 * the categories, creates and configures a GridItemAdapter on first use, swaps in the new items,
 * and when asked resets the map and selects the first category. onPause clears rowsAdapter.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.View;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class VodRowsFragment extends BaseBrowseFragment {
    public final ChannelQueue rowsAdapter;
    /**
     * Written whole into the saved-state bundle and replaced as a whole on restore.
     */
    public HashMap categoryPositionMap;
    /**
     * Set by bindRows when auto-selecting: the first category's id, or null when the filtered list
     * is empty.
     */
    public Long selectedItemId;
    public final ViewBindingDelegate bindingDelegate;
    public static final ChainSlot[] delegatedProperties = {new BindingProperty(VodRowsFragment.class, "",
            "getB()Lar/zalvilin/tv/vod/databinding/FragmentVodRowsBinding;")};

    public VodRowsFragment() {
        super(R.layout.layout005d);

        VodRowsBindingFunction binder = VodRowsBindingFunction.INSTANCE;
        bindingDelegate = new ViewBindingDelegate(binder);
        rowsAdapter = new ChannelQueue();
        categoryPositionMap = new HashMap();
    }

    @Override
    public final void onPause() {
        super.onPause();
        rowsAdapter.clear();
    }

    @Override
    public final void onSaveInstanceState(Bundle out) {
        // The key must match the one read back in onCreate.
        out.putSerializable("category_id_to_selected_position_map", categoryPositionMap);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle savedState = savedInstanceState;

        if (savedState != null) {
            categoryPositionMap = (HashMap) savedState.getSerializable("category_id_to_selected_position_map");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle args) {
        CustomVerticalGridView customVerticalGridView = getBinding().gridView;

        PlayerViewKt.showGridView(this, rowsAdapter, 10, customVerticalGridView, R.layout.layout0096);
        getBinding().root.setOnChildFocusListener(new TypedWrapper2(8, this));
    }

    public final VerticalGridBinding getBinding() {
        ChainSlot property = delegatedProperties[0];
        // Each call asks the delegate for the binding; nothing is cached in this method.
        return (VerticalGridBinding) bindingDelegate.getValue(this);
    }

    public final void bindRows(long playlistId, List list, boolean autoSelectFirst, boolean hideWhenEmpty) {
        // Nothing happens until the fragment's view exists.
        if (rootView != null) {
            ArrayList filteredCategories = new ArrayList();
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                Object obj = iterator.next();
                MovieCategory2 category = (MovieCategory2)obj;
                // A category is kept only if it belongs to playlistId and either its categoryId is
                // 0, or it has a displayable name and either isVisible is TRUE or getShowHidden()
                // returns false; for example, a category with id 0 in the same playlist is kept
                // whatever its name.
                if (category.playlistId == playlistId && (category.categoryId == 0L || category.hasDisplayableName() && (NativeBridge.areEqual(category.isVisible, Boolean.TRUE) || !FeatureFlags.Companion.getShowHidden()))) {
                    filteredCategories.add(obj);
                }
            }

            List categoryList = NativeBridge.immutableCopy(filteredCategories);
            // 8 is View.GONE and 0 is View.VISIBLE; the grid is hidden only when the filtered list
            // is empty and hideWhenEmpty is true, so an empty list still reaches the adapter
            // otherwise.
            getBinding().gridView.setVisibility(categoryList.isEmpty() && hideWhenEmpty ? 8 : 0);
            if (getBinding().gridView.getVisibility() == 0) {
                RecyclerView.Adapter existingAdapter = getBinding().gridView.getAdapter();
                GridItemAdapter adapterInstance = existingAdapter instanceof GridItemAdapter ? (GridItemAdapter)existingAdapter : null;

                // The adapter is created and the grid configured only on the first call; later
                // calls reuse the existing adapter.
                if (adapterInstance == null) {
                    GridItemAdapter newAdapter = new GridItemAdapter(this);
                    CustomVerticalGridView gridView = getBinding().gridView;
                    gridView.setAdapter(newAdapter);
                    gridView.setHasFixedSize(true);
                    gridView.setItemAnimator(null);
                    gridView.setCyclingEnabled(false);
                    RecyclerView.LayoutManager layoutManager = gridView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.setItemPrefetchEnabled(true);
                    }

                    gridView.setWindowAlignment(0);
                    gridView.setWindowAlignmentOffsetPercent(-1.0F);
                    gridView.setItemAlignmentOffsetPercent(0.0F);
                    BaseBrowseFragment.setupGrid(this, gridView, new ResumeDispatcher(8, this), null, 6);
                    adapterInstance = newAdapter;
                }

                // Update the adapter items
                adapterInstance.items = categoryList;
                // The whole list is replaced, so a full refresh is signalled rather than per-item
                // changes.
                adapterInstance.notifyDataSetChanged();

                // Handle auto-selection of first category
                if (autoSelectFirst) {
                    // Auto-selection discards remembered positions and moves the selection to
                    // position 0.
                    categoryPositionMap.clear();
                    MovieCategory2 firstCategory = (MovieCategory2) CollectionUtils.firstOrNull(categoryList);
                    selectedItemId = firstCategory != null ? Long.valueOf(firstCategory.categoryId) : null;
                    getBinding().gridView.setSelectedPosition(0);
                }
            }
        }
    }
}
