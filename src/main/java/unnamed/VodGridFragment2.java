/*
 * Shows a list of series items in a seven-column grid under a header with the selected position
 * and the total count. updateVodList is the entry point. It resolves the selected group from the
 * host SeriesBrowserFragment's current category, shows or hides the grid, creates the adapter on
 * first use, submits the list, then refreshes the counters and the message text.
 * updateCounts$default recomputes the labels and decides whether the title view shows. onKeyDown
 * moves right-key focus from the last column to the next row, and the shared view pool is cleared
 * on pause.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ar.zalvilin.tv.base.ui.view.CustomVerticalGridView;

import com.jkqyt.tivi.R;

import java.util.Iterator;
import java.util.List;

public final class VodGridFragment2 extends BaseBrowseFragment {
    /**
     * Lazily produces the HomeLayoutBinding by applying VodGridBindFunction to the fragment's
     * view; read it through getBinding.
     */
    public final ViewBindingDelegate b$delegate;
    public final ChannelQueue viewPool;
    /**
     * Group resolved by the last updateVodList call, or null; with null, a count of exactly 10000
     * is shown as "10000+".
     */
    public GroupItem selectedCategory;

    public static final ChainSlot[] delegatedProperties = {new BindingProperty(VodGridFragment2.class, "b", "getB()Lar/zalvilin/tv/vod/databinding/FragmentVodGridBinding;")};

    public VodGridFragment2() {
        super(R.layout.layout005c);
        this.b$delegate = new ViewBindingDelegate(VodGridBindFunction.INSTANCE);
        this.viewPool = new ChannelQueue();
    }

    /**
     * Bit 1 of i discards num and bit 2 discards num2. A discarded value is replaced by the grid's
     * current selection or by the adapter's item count, which is 0 when there is no adapter.
     */
    public static void updateCounts$default(VodGridFragment2 vodGridFragment2, Integer num, Integer num2, int i) {
        Integer itemCount = null;
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            num2 = null;
        }
        int intValue = num == null ? vodGridFragment2.getBinding().gridView.getSelectedPosition() : num.intValue();
        int intValue2;
        if (num2 != null) {
            intValue2 = num2.intValue();
        } else {
            RecyclerView.Adapter adapter = vodGridFragment2.getBinding().gridView.getAdapter();
            if (adapter != null) {
                itemCount = adapter.getItemCount();
            }
            intValue2 = itemCount != null ? itemCount : 0;
        }
        // Labels show only when there is at least one item and a selection; a selected position of
        // -1 hides all three.
        boolean z = intValue2 > 0 && intValue >= 0;
        vodGridFragment2.getBinding().includedBinding.positionText.setVisibility(z ? 0 : 8);
        vodGridFragment2.getBinding().includedBinding.separator.setVisibility(z ? 0 : 8);
        vodGridFragment2.getBinding().includedBinding.countText.setVisibility(z ? 0 : 8);
        if (z) {
            TextView totalText = vodGridFragment2.getBinding().includedBinding.countText;
            // With no selected category, exactly 10000 items is treated as a cap and reads
            // "10000+".
            totalText.setText(vodGridFragment2.selectedCategory == null && intValue2 == 10000 ? "10000+" : String.valueOf(intValue2));
            // Position is shown one-based, so selection 0 displays "1".
            vodGridFragment2.getBinding().includedBinding.positionText.setText(String.valueOf(intValue + 1));
            View view2 = vodGridFragment2.rootView;
            if (view2 != null) {
                view2.post(new DelayedRunnable2(vodGridFragment2, 29, vodGridFragment2));
            }
        }
        // This part takes the count from the adapter itself, whatever num2 was.
        RecyclerView.Adapter adapter = vodGridFragment2.getBinding().gridView.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        boolean z3 = vodGridFragment2.selectedCategory == null && count == 10000;
        int selectedPosition = vodGridFragment2.getBinding().gridView.getSelectedPosition();
        // Selection is in the last row of the 7-column grid
        boolean z4 = selectedPosition != -1 && selectedPosition / 7 == (count - 1) / 7;
        // The title appears only for the capped list with focus in its last row. With 10000 items
        // the last row is 9999/7 = 1428, so positions 9996 to 9999 qualify.
        boolean z5 = z3 && z4 && vodGridFragment2.getBinding().gridView.hasFocus();
        if (z5) {
            // Alpha 204 of 255 is about 80% opacity.
            ViewUtilsKt.setBackgroundAlpha(vodGridFragment2.getBinding().titleView, 204);
        }
        ViewUtilsKt.showWithScale(14, vodGridFragment2.getBinding().titleView, z5, false);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Recycled views are dropped while the fragment is paused.
        this.viewPool.clear();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        CustomVerticalGridView gridView = getBinding().gridView;
        PlayerViewKt.showGridView(this, this.viewPool, 20, gridView, R.layout.layout0094);
        // The title string is formatted with the same 10000 cap.
        getBinding().titleView.setText(getString(R.string.str047d, Integer.valueOf(10000)));
        getBinding().root.setOnRequestFocusInDescendantsListener(new FocusAction(9, this));
    }

    @Override
    public final boolean onKeyDown(KeyEvent keyEvent) {
        // Action 0 is ACTION_DOWN and key code 22 is KEYCODE_DPAD_RIGHT; only the grid with focus
        // is handled.
        if (keyEvent.getAction() == 0 && keyEvent.getKeyCode() == 22 && getBinding().gridView.hasFocus()) {
            int selectedPosition = getBinding().gridView.getSelectedPosition();
            // Moving right from the last column focuses the first item of the next row
            if (selectedPosition >= 0 && (selectedPosition + 1) % 7 == 0) {
                // For example, from position 6 focus goes to 7. The key is consumed even when no
                // holder exists at the next position, so the grid's own right-move does not run.
                RecyclerView.ViewHolder childViewHolder = getBinding().gridView.findViewHolderForPosition(selectedPosition + 1);
                if (childViewHolder != null) {
                    View view = childViewHolder.itemView;
                    if (view != null) {
                        view.requestFocus();
                    }
                }
                return true;
            }
        }
        // Every other key is left for default handling.
        return false;
    }

    public final HomeLayoutBinding getBinding() {
        ChainSlot property = delegatedProperties[0];
        return (HomeLayoutBinding) this.b$delegate.getValue(this);
    }

    public final void updateVodList(List list, List list2, boolean z, boolean z2) {
        // Nothing is done before the fragment's view exists.
        if (this.rootView == null) {
            return;
        }
        GroupItem firstOrNull;
        SeriesBrowserFragment seriesBrowserFragment = this.activityHost instanceof SeriesBrowserFragment ? (SeriesBrowserFragment) this.activityHost : null;
        SeriesCategory3 seriesCategory3 = seriesBrowserFragment != null ? seriesBrowserFragment.currentCategory : null;
        int category = seriesCategory3 != null ? seriesCategory3.type : 0;
        // A category type of 0 gives -1, which matches neither branch below and leaves
        // selectedCategory null.
        int i = category == 0 ? -1 : ModeSwitchMap.ordinalMap[StringFormatter.fromCode(category)];
        // Picks the group of the current category's playlist whose name is the reserved one.
        if (i == 1) {
            firstOrNull = null;
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                GroupItem groupItem = (GroupItem) it.next();
                if (groupItem.playlistId == seriesCategory3.playlistId && NativeBridge.areEqual(groupItem.groupName, "__all_vod_category_name__")) {
                    firstOrNull = groupItem;
                    break;
                }
            }
        } else if (i == 2) {
            firstOrNull = null;
            SeriesForList firstItem = (SeriesForList) CollectionUtils.firstOrNull(list);
            if (firstItem != null) {
                Number categoryId = firstItem.categoryId;
                if (categoryId != null) {
                    long longValue = categoryId.longValue();
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        GroupItem groupItem = (GroupItem) it2.next();
                        if (groupItem.id == longValue) {
                            firstOrNull = groupItem;
                            break;
                        }
                    }
                }
            }
        } else {
            firstOrNull = null;
        }
        this.selectedCategory = firstOrNull;
        View gridContainer = getBinding().gridView;
        // Despite its name, true means hide: the grid is hidden only when the list is empty and z2
        // is set.
        boolean visible = list.isEmpty() && z2;
        gridContainer.setVisibility(visible ? 8 : 0);
        if (getBinding().gridView.getVisibility() == 0) {
            RecyclerView.Adapter adapter = getBinding().gridView.getAdapter();
            ListAdapterBase2 itemListAdapter2;
            if (adapter instanceof ItemListAdapter) {
                itemListAdapter2 = (ItemListAdapter) adapter;
            } else {
                itemListAdapter2 = null;
            }
            // The adapter and grid setup are created once; later calls reuse the existing
            // ItemListAdapter.
            if (itemListAdapter2 == null) {
                ListAdapterBase2 vodListAdapter = new ItemListAdapter(this);
                CustomVerticalGridView gridView = getBinding().gridView;
                gridView.setAdapter(vodListAdapter);
                gridView.setNumColumns(7);
                gridView.setHasFixedSize(true);
                gridView.setItemAnimator(null);
                gridView.setCyclingEnabled(false);
                // Up to 20 recycled views are kept for view type 0.
                gridView.getRecycledViewPool().setMaxRecycledViews(0, 20);
                RecyclerView.LayoutManager layoutManager = gridView.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.setAutoMeasureEnabled(true);
                }
                gridView.setWindowAlignment(0);
                gridView.setItemAlignmentOffset(ViewUtilsKt.viewDpToPx(gridView, 12));
                ResumeDispatcher resumeDispatcher = new ResumeDispatcher(20, this);
                setupGrid(this, gridView, resumeDispatcher, null, 6);
                itemListAdapter2 = vodListAdapter;
            }
            itemListAdapter2.submitList(list, z, null);
            // When z is set, selection resets to the first item and the host is told about that
            // item and the selected group.
            if (z) {
                getBinding().gridView.setSelectedPosition(0);
                SeriesForList firstOrNull2 = (SeriesForList) CollectionUtils.firstOrNull(list);
                if (firstOrNull2 != null) {
                    SeriesBrowserFragment seriesBrowserFragment2 = this.activityHost instanceof SeriesBrowserFragment ? (SeriesBrowserFragment) this.activityHost : null;
                    if (seriesBrowserFragment2 != null) {
                        seriesBrowserFragment2.updatePlaybackState(firstOrNull2, this.selectedCategory, 0);
                    }
                }
            }
        }
        // Mask 1 discards the null position, so it comes from the grid's selection while the count
        // is the new list size.
        updateCounts$default(this, null, Integer.valueOf(list.size()), 1);
        // The message line is visible only for a non-empty list, and its text is set only in that
        // case.
        getBinding().includedBinding.message.setVisibility(!list.isEmpty() ? 0 : 8);

        if (getBinding().includedBinding.message.getVisibility() == 0) {
            TextView textView = getBinding().includedBinding.message;
            int i2 = seriesCategory3 == null ? 0 : seriesCategory3.type;
            int ordinal = i2 == 0 ? -1 : ModeSwitchMap.ordinalMap[StringFormatter.fromCode(i2)];
            // Ordinal 1 picks str0473, 3 picks str0186 and 4 picks str01bd; any other value,
            // including -1, falls back to the selected group's name, or to empty text.
            CharSequence string = ordinal != 1 ? ordinal != 3 ? ordinal != 4 ? this.selectedCategory != null ? this.selectedCategory.groupName : null :
                    getString(R.string.str01bd) : getString(R.string.str0186) : getString(R.string.str0473);
            textView.setText(string != null ? string : "");
        }
    }

}
