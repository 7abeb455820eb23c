/*
 * Shows VOD items such as episodes in a 7-column grid, with a position/count line and a title.
 * showSeasonsAndEpisodes picks a category from the host's current tab, shows or hides the grid,
 * and creates the grid adapter on first use. It then submits the items, refreshes the counter
 * through updatePositionCount$default and sets the message line. selectedCategory is written by
 * showSeasonsAndEpisodes and read by the counter and message code, so it must be set before either
 * of them runs. handleRowEndKey carries focus from the last column to the next row, and onPause
 * clears stateHolder.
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

public final class VodGridFragment extends BaseBrowseFragment {
    /**
     * Has one entry, for the binding property; bindingDelegate supplies the binding's value.
     */
    public static final ChainSlot[] delegatedProperties;

    public final ViewBindingDelegate bindingDelegate;
    public final ChannelQueue stateHolder;
    /**
     * Null unless the last showSeasonsAndEpisodes call matched a category. A null value turns on
     * the 10000-item special cases in updatePositionCount$default.
     */
    public MovieCategory2 selectedCategory;

    static {
        BindingProperty property = new BindingProperty(
            VodGridFragment.class,
            "b",
            "getB()Lar/zalvilin/tv/vod/databinding/FragmentVodGridBinding;"
        );
        delegatedProperties = new ChainSlot[]{property};
    }

    public VodGridFragment() {
        super(R.layout.layout005c);
        this.bindingDelegate = new ViewBindingDelegate(VodGridBindFunction.INSTANCE);
        this.stateHolder = new ChannelQueue();
    }

    /**
     * Every binding access in this class goes through here, so it is valid only while the delegate
     * can produce a binding for this fragment's view.
     */
    public final HomeLayoutBinding getBinding() {
        ChainSlot property = delegatedProperties[0];
        return (HomeLayoutBinding) this.bindingDelegate.getValue(this);
    }

    /**
     * This is a default-argument helper. Flag bit 1 drops position and bit 2 drops count, and each
     * dropped value is read from the grid. For example, showSeasonsAndEpisodes passes flags 1 and
     * items.size(), so the position comes from the grid's selection and the count is the list
     * size.
     */
    public static void updatePositionCount$default(VodGridFragment grid, Integer position, Integer count, int flags) {
        int positionValue;
        Integer position2;
        Integer count2;
        int totalCount;
        if ((flags & 1) != 0) {
            position2 = null;
        } else {
            position2 = position;
        }
        if ((flags & 2) != 0) {
            count2 = null;
        } else {
            count2 = count;
        }

        if (position2 != null) {
            positionValue = position2.intValue();
        } else {
            positionValue = grid.getBinding().gridView.getSelectedPosition();
        }

        if (count2 != null) {
            totalCount = count2.intValue();
        } else {
            // With no adapter attached the total falls back to 0, which hides the counter.
            RecyclerView.Adapter adapter = grid.getBinding().gridView.getAdapter();
            Integer itemCount;
            if (adapter != null) {
                itemCount = Integer.valueOf(adapter.getItemCount());
            } else {
                itemCount = null;
            }
            if (itemCount != null) {
                totalCount = itemCount.intValue();
            } else {
                totalCount = 0;
            }
        }

        boolean countValid;
        // Both must hold. A total of 0, or a position of -1 when nothing is selected, hides all
        // three counter views.
        if (totalCount > 0 && positionValue >= 0) {
            countValid = true;
        } else {
            countValid = false;
        }

        int visibility;
        if (countValid) {
            // 0 is View.VISIBLE and 8 is View.GONE. The same pair is used throughout this class.
            visibility = 0;
        } else {
            visibility = 8;
        }

        grid.getBinding().includedBinding.positionText.setVisibility(visibility);
        grid.getBinding().includedBinding.separator.setVisibility(visibility);
        grid.getBinding().includedBinding.countText.setVisibility(visibility);

        if (countValid) {
            // With no category selected, a total of exactly 10000 is shown as "10000+". This
            // matches the 10000 given to the title string in onViewCreated.
            if (grid.selectedCategory == null && totalCount == 10000) {
                grid.getBinding().includedBinding.countText.setText("10000+");
            } else {
                grid.getBinding().includedBinding.countText.setText(String.valueOf(totalCount));
            }
            // The shown position is one-based, so selection 0 is shown as "1".
            grid.getBinding().includedBinding.positionText.setText(String.valueOf(positionValue + 1));
            View rootView = grid.rootView;
            if (rootView != null) {
                // Posting to the root view runs the runnable on a later pass of the UI loop, after
                // the text changes above.
                rootView.post(new DelayedRunnable2(grid, 17, grid));
            }
        }

        // This is read again from the adapter rather than taken from totalCount, so a count passed
        // by the caller does not affect the title logic below.
        RecyclerView.Adapter adapter = grid.getBinding().gridView.getAdapter();
        int actualItemCount;
        if (adapter != null) {
            actualItemCount = adapter.getItemCount();
        } else {
            actualItemCount = 0;
        }

        boolean isAllChannels;
        if (grid.selectedCategory == null && actualItemCount == 10000) {
            isAllChannels = true;
        } else {
            isAllChannels = false;
        }

        int selectedPos = grid.getBinding().gridView.getSelectedPosition();
        // Rows are 7 wide. With 10000 items the last row is 9999/7 = 1428, so selections 9996 to
        // 9999 are on it, while 9995 gives 1427 and is not.
        boolean onLastRow = selectedPos != -1
            && selectedPos / 7 == (actualItemCount - 1) / 7;

        // The title is raised only when the list is the uncategorized 10000-item list, the
        // selection is on its last row and the grid has focus. Otherwise hasFocus stays false.
        boolean hasFocus = false;
        if (isAllChannels && onLastRow) {
            hasFocus = grid.getBinding().gridView.hasFocus();
        }

        if (hasFocus) {
            // 204 of 255 gives about 80 % opacity.
            ViewUtilsKt.setBackgroundAlpha(grid.getBinding().titleView, 204);
        }

        ViewUtilsKt.showWithScale(14, grid.getBinding().titleView, hasFocus, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CustomVerticalGridView grid = getBinding().gridView;
        PlayerViewKt.showGridView(this, this.stateHolder, 20, grid, R.layout.layout0094);

        TextView titleView = getBinding().titleView;
        // The title is formatted with the same 10000 that the counter treats as a cap.
        String titleText = getString(R.string.str047c, 10000);
        titleView.setText(titleText);

        getBinding().root.setOnRequestFocusInDescendantsListener(
            new FocusAction(2, this)
        );
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clears stateHolder whenever the fragment is paused.
        this.stateHolder.clear();
    }

    @Override
    public final boolean handleRowEndKey(KeyEvent event) {
        // Action 0 is ACTION_DOWN and key code 22 is DPAD_RIGHT. The key is only handled while the
        // grid itself has focus.
        if (event.getAction() == 0 && event.getKeyCode() == 22 && getBinding().gridView.hasFocus()) {
            int selected = getBinding().gridView.getSelectedPosition();
            if (selected >= 0) {
                int nextPos = selected + 1;
                // At the last column, move focus to the first item of the next row
                if (nextPos % 7 == 0) {
                    // For example, selected 6 gives nextPos 7, the first cell of the second row.
                    // true is returned even when that holder is not laid out, so the key is
                    // consumed either way.
                    RecyclerView.ViewHolder vh = getBinding().gridView.findViewHolderForAdapterPosition(nextPos);
                    if (vh != null) {
                        View itemView = vh.itemView;
                        if (itemView != null) {
                            itemView.requestFocus();
                        }
                    }
                    return true;
                }
            }
            // Returning false leaves the key to the default focus handling, for example in a
            // middle column or with no selection.
            return false;
        }
        return false;
    }

    public final void showSeasonsAndEpisodes(
        List items,
        List categories,
        boolean fromClick,
        boolean animate
    ) {
        // Returns without changes when no root view exists.
        if (this.rootView == null) {
            return;
        }

        VodBrowserFragment browser;
        if (this.host instanceof VodBrowserFragment) {
            browser = (VodBrowserFragment) this.host;
        } else {
            browser = null;
        }

        SeriesCategory3 currentQuery;
        if (browser != null) {
            currentQuery = browser.currentCategory;
        } else {
            currentQuery = null;
        }

        int queryTypeId;
        if (currentQuery != null) {
            queryTypeId = currentQuery.type;
        } else {
            queryTypeId = 0;
        }

        int tabType;
        // Type 0, including the case with no host category, maps to -1 so neither tab branch below
        // runs. Any other type is mapped through its ordinal in ModeSwitchMap.ordinalMap.
        if (queryTypeId == 0) {
            tabType = -1;
        } else {
            int ordinal = StringFormatter.ordinalOf(queryTypeId);
            tabType = ModeSwitchMap.ordinalMap[ordinal];
        }

        MovieCategory2 matchedCategory = null;
        // Tab 1 picks the category of the current playlist that carries the all-VOD marker name.
        // Tab 2 picks the category whose id equals the first item's categoryId. Any other tab, or
        // no match, leaves no category.
        if (tabType == 1) {
            // currentQuery is non-null in this branch, because tabType 1 requires a non-zero type,
            // which comes only from a non-null currentQuery.
            Iterator iter = categories.iterator();
            while (iter.hasNext()) {
                Object item = iter.next();
                MovieCategory2 cat = (MovieCategory2) item;
                if (cat.playlistId == currentQuery.playlistId
                    && NativeBridge.areEqual(cat.categoryName, "__all_vod_category_name__")) {
                    matchedCategory = (MovieCategory2) item;
                    break;
                }
            }
        } else if (tabType == 2) {
            // Only the first item's categoryId is used. An empty list or a null id leaves
            // matchedCategory null.
            CacheEntry firstItem = (CacheEntry) CollectionUtils.firstOrNull(items);
            if (firstItem != null) {
                Number itemId = firstItem.categoryId;
                if (itemId != null) {
                    long targetCategoryId = itemId.longValue();
                    Iterator iter = categories.iterator();
                    while (true) {
                        if (!iter.hasNext()) {
                            matchedCategory = null;
                            break;
                        }
                        Object item = iter.next();
                        MovieCategory2 cat = (MovieCategory2) item;
                        if (cat.categoryId == targetCategoryId) {
                            matchedCategory = (MovieCategory2) item;
                            break;
                        }
                    }
                }
            }
        }
        // This is stored before the counter update at the end of this method, which reads it.
        this.selectedCategory = matchedCategory;

        int gridVisibility = 8;
        // The grid is hidden only when the list is empty and animate is true. An empty list with
        // animate false still shows the grid.
        if (!items.isEmpty() || !animate) {
            gridVisibility = 0;
        }
        getBinding().gridView.setVisibility(gridVisibility);

        if (getBinding().gridView.getVisibility() == 0) {
            RecyclerView.Adapter existingAdapter = getBinding().gridView.getAdapter();
            ListAdapterBase2 castedAdapter;
            // An existing EpisodeGridAdapter is reused, so the grid setup below runs only the
            // first time, or after a different adapter was attached.
            if (existingAdapter instanceof EpisodeGridAdapter) {
                castedAdapter = (EpisodeGridAdapter) existingAdapter;
            } else {
                castedAdapter = null;
            }

            boolean needsSetup = (castedAdapter == null);
            ListAdapterBase2 adapter = castedAdapter;
            if (needsSetup) {
                adapter = new EpisodeGridAdapter(this);
                CustomVerticalGridView grid = getBinding().gridView;
                grid.setAdapter(adapter);
                grid.setNumColumns(7);
                grid.setHasFixedSize(true);
                grid.setItemAnimator(null);
                grid.setCyclingEnabled(false);

                // Keeps up to 20 recycled views of view type 0.
                grid.getRecycledViewPool().setMaxRecycledViews(0, 20);

                RecyclerView.LayoutManager layoutMgr = grid.getLayoutManager();
                if (layoutMgr != null) {
                    layoutMgr.setItemPrefetchEnabled(true);
                }

                grid.setWindowAlignment(0);
                grid.setItemAlignmentOffset(ViewUtilsKt.viewDpToPx(grid, 12));
                ResumeDispatcher scrollCallback = new ResumeDispatcher(7, this);
                BaseBrowseFragment.setupGrid(this, grid, scrollCallback, null, 6);
            }

            // fromClick is passed on to submitList together with the items.
            adapter.submitList(items, fromClick, null);

            // After a click the first cell is selected, and the host, if it is a
            // VodBrowserFragment, loads that item's details with the selected category.
            if (fromClick) {
                getBinding().gridView.setSelectedPosition(0);
                CacheEntry firstItem = (CacheEntry) CollectionUtils.firstOrNull(items);
                if (firstItem != null) {
                    VodBrowserFragment vodBrowserRef;
                    if (this.host instanceof VodBrowserFragment) {
                        vodBrowserRef = (VodBrowserFragment) this.host;
                    } else {
                        vodBrowserRef = null;
                    }
                    MovieCategory2 categoryRef = this.selectedCategory;
                    if (vodBrowserRef != null) {
                        vodBrowserRef.loadDetails(firstItem, categoryRef, 0);
                    }
                }
            }
        }

        // Flags 1 make the position come from the grid, while the count is the new list size.
        updatePositionCount$default(this, null, items.size(), 1);

        int msgVisibility = 8;
        // The message line is shown only when there are items.
        if (!items.isEmpty()) {
            msgVisibility = 0;
        }
        getBinding().includedBinding.message.setVisibility(msgVisibility);

        if (getBinding().includedBinding.message.getVisibility() == 0) {
            TextView msgView = getBinding().includedBinding.message;
            String messageText;
            int qType;
            if (currentQuery != null) {
                qType = currentQuery.type;
            } else {
                qType = 0;
            }

            // This recomputes the tab index in the same way as tabType above.
            int tabIdx;
            if (qType == 0) {
                tabIdx = -1;
            } else {
                int ord = StringFormatter.ordinalOf(qType);
                tabIdx = ModeSwitchMap.ordinalMap[ord];
            }

            // Tabs 1, 3 and 4 get fixed strings. Any other tab shows the selected category's name,
            // or an empty string when no category was matched.
            if (tabIdx == 1) {
                messageText = getString(R.string.str0472);
            } else if (tabIdx == 3) {
                messageText = getString(R.string.str0186);
            } else if (tabIdx != 4) {
                MovieCategory2 cat = this.selectedCategory;
                String catName;
                if (cat != null) {
                    catName = cat.categoryName;
                } else {
                    catName = null;
                }
                if (catName == null) {
                    catName = "";
                }
                messageText = catName;
            } else {
                messageText = getString(R.string.str01bd);
            }
            msgView.setText(messageText);
        }
    }
}
