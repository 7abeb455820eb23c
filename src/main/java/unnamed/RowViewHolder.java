/*
 * A vertical-list row showing a group's title and a horizontal grid of that group's items. The
 * constructor configures the inner grid once: its own adapter, the owner's shared view pool,
 * alignment and a selection listener. bindItems puts a group's items into the grid and restores or
 * resets the selected item. It then calls refreshSelection, which styles the title and the
 * index/count counter by whether this row is the outer grid's selected row. suppressSelection
 * hides the counter while set, and bindItems clears it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomHorizontalGridView;

import java.util.List;

public final class RowViewHolder extends RecyclerView.ViewHolder {

   public final GridRowBinding binding;
   public final ProgramGridAdapter owner;
   /**
    * When true, the counter stays hidden even on the selected row.
    */
   public boolean suppressSelection;
   public GroupItem boundItem;
   /** Set while the row's items load (ProgramGridAdapter); the grid stays hidden meanwhile. */
   public boolean loading;
   public kotlinx.coroutines.Job loadJob;

   public RowViewHolder(ProgramGridAdapter owner, GridRowBinding binding) {
      super(binding.rootView);
      this.owner = owner;
      this.binding = binding;
      CustomHorizontalGridView grid = (CustomHorizontalGridView) binding.secondaryView;
      SeriesListFragment fragment = owner.owner;
      // Each row gets its own ProgramRowAdapter but shares owner.viewPool, so item views are
      // recycled across rows.
      grid.setAdapter(new ProgramRowAdapter(fragment));
      grid.setHasFixedSize(true);
      grid.setRecycledViewPool(owner.viewPool);
      // With no item animator, swapping a row's items redraws at once instead of animating
      // changes.
      grid.setItemAnimator(null);
      RecyclerView.LayoutManager layoutManager = grid.getLayoutManager();
      if (layoutManager != null) {
         layoutManager.setItemPrefetchEnabled(true);
      }

      // With no edge alignment and percent alignment turned off, the selected item is held 24dp
      // from the grid's start, anchored at its own leading edge (item offset 0%).
      grid.setWindowAlignment(0);
      grid.setWindowAlignmentOffsetPercent(-1.0F);
      grid.setWindowAlignmentOffset(ViewUtilsKt.viewDpToPx(grid, 24));
      grid.setItemAlignmentOffsetPercent(0.0F);
      grid.setLeftCyclingEnabled(false);
      // The row's selection is kept per group (ResumeDispatcher 22), as GridRowHolder keeps the
      // movie rows'; setupGrid's listeners are the vertical list's.
      grid.setOnChildViewHolderSelectedListener(new androidx.leanback.widget.OnChildViewHolderSelectedListener() {
         @Override
         public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
            new ResumeDispatcher(22, RowViewHolder.this).invoke(child, position, subposition);
         }
      });
   }

   /**
    * Restyles the row from its current adapter position, and does nothing while the holder has no
    * position (-1).
    */
   public final void refreshSelection() {
      ProgramGridAdapter gridAdapter = this.owner;
      SeriesListFragment fragment = gridAdapter.owner;
      int position = this.getAdapterPosition();
      if (position != -1) {
         GroupItem group = (GroupItem) gridAdapter.items.get(position);
         ChainSlot[] slots = SeriesListFragment.slots;
         int selectedPosition = fragment.getBinding().gridView.getSelectedPosition();
         boolean selected;
         if (position == selectedPosition) {
            selected = true;
         } else {
            selected = false;
         }

         GridRowBinding rowBinding = this.binding;
         // The title falls back to playlistName when the group has no name of its own.
         String displayName = group.groupName;
         ((GridItemBinding) rowBinding.innerBinding).label.setText(displayName == null ? group.playlistName : displayName);
         float alpha;
         if (selected) {
            // Only the outer grid's selected row gets full opacity; the other rows dim to 0.4.
            alpha = 1.0F;
         } else {
            alpha = 0.4F;
         }

         ((GridItemBinding) rowBinding.innerBinding).label.setAlpha(alpha);
         RecyclerView.Adapter rowAdapter = ((CustomHorizontalGridView) rowBinding.secondaryView).getAdapter();
         int itemCount;
         if (rowAdapter != null) {
            itemCount = rowAdapter.getItemCount();
         } else {
            itemCount = 0;
         }

         boolean showCounter;
         // The counter needs items, selection and no suppression. Example: a selected row with 12
         // items and saved position 4 shows "5" and "12".
         if (itemCount > 0 && selected && !this.suppressSelection) {
            showCounter = true;
         } else {
            showCounter = false;
         }

         GridItemBinding itemBinding = (GridItemBinding) rowBinding.innerBinding;
         int visibility;
         if (showCounter) {
            // 0 and 8 are View.VISIBLE and View.GONE; GONE also takes the three counter views out
            // of layout.
            visibility = 0;
         } else {
            visibility = 8;
         }

         itemBinding.indexView.setVisibility(visibility);
         itemBinding.bullet.setVisibility(visibility);
         itemBinding.countView.setVisibility(visibility);
         if (showCounter) {
            // positionMap holds the last selected item per group id, 0-based, hence the +1 below.
            // A group with no entry shows 1.
            Integer savedPosition = (Integer) fragment.positionMap.get(group.id);
            int index;
            if (savedPosition != null) {
               index = savedPosition;
            } else {
               index = 0;
            }

            itemBinding.indexView.setText(String.valueOf(index + 1));
            itemBinding.countView.setText(String.valueOf(itemCount));
            itemBinding.root.requestLayout();
         }
      }

   }

   /**
    * Pushes items into the row's adapter and picks the selected item: the saved position while it
    * is still in range, otherwise 0.
    */
   public final void bindItems(GroupItem group, List items) {
      long groupId = group.id;
      SeriesListFragment fragment = owner.owner;
      int selectedPosition = 0;
      suppressSelection = false;
      ((CustomHorizontalGridView) binding.secondaryView).setAlpha(1.0F);
      CustomHorizontalGridView grid = (CustomHorizontalGridView) binding.secondaryView;
      RecyclerView.Adapter adapter = grid.getAdapter();
      ProgramRowAdapter rowAdapter;
      if (adapter instanceof ProgramRowAdapter) {
         rowAdapter = (ProgramRowAdapter) adapter;
      } else {
         rowAdapter = null;
      }

      // The adapter is only updated while its owner still has a view, so items that arrive after
      // that view is gone are not applied.
      if (rowAdapter != null && rowAdapter.owner.getView() != null) {
         rowAdapter.group = group;
         rowAdapter.items = items;
         rowAdapter.notifyRowChanged();
      }

      // An empty list leaves the grid's selection untouched and only restyles the row.
      if (!items.isEmpty()) {
         Long pendingCategory = fragment.pendingCategory;
         if (pendingCategory == null || pendingCategory.longValue() != groupId) {
            Integer savedPosition = (Integer) fragment.positionMap.get(groupId);
            int position;
            if (savedPosition != null) {
               position = savedPosition;
            } else {
               position = 0;
            }

            // Example: a saved position of 7 with only 5 items falls back to 0.
            if (position < items.size()) {
               selectedPosition = position;
            }
         } else {
            // The pending category has arrived: consume it and open its first item
            fragment.pendingCategory = null;
            ActivityHost host = fragment.host;
            SeriesBrowserFragment browser = host instanceof SeriesBrowserFragment ? (SeriesBrowserFragment) host : null;
            if (browser != null) {
               browser.updatePlaybackState((SeriesForList) items.get(0), new SeriesCategory3(group.playlistId, 3, group.id), 0);
            }
         }

         // The pending-category branch leaves selectedPosition at 0, so the item it opens is also
         // the one selected.
         grid.setSelectedPosition(selectedPosition);
      }

      // Always runs last, so the title and counter reflect the new item count.
      this.refreshSelection();
   }

}
