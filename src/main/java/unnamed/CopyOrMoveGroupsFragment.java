/*
 * Lets the user tick the channel groups that the chosen channels should go to, then copy or move
 * them there. The row list comes from the request LiveData of actionsViewModel. updateActions
 * turns each group into a checkbox action. onActionClicked toggles group ids in selectedGroupIds
 * and keeps the copy and move buttons in step with that set. The copy and move buttons end in
 * finishWithResult. It starts SelectedStateCoroutine and hands back a boolean result to the
 * calling activity. The tick set is saved in onSaveInstanceState and read back in onCreate, so a
 * recreated screen keeps its ticks. Action ids split the list: 97 to 99 and 1 are buttons, and 100
 * upward are groups.
 */
package unnamed;

import androidx.leanback.widget.GuidanceStylist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class CopyOrMoveGroupsFragment extends AbstractDetailsFragment {
   public static final int DEFAULT_MODE = 0;
   /**
    * Ids of the ticked groups, held as Long values. Both the ids put in by onActionClicked and the
    * ids looked up in updateActions are boxed longs, so contains and remove match them.
    */
   public HashSet selectedGroupIds = new HashSet<>();
   /**
    * Read in updateActions only for currentGroup, the group the channels are in now.
    */
   public final LazyValue groupsViewModel;
   /**
    * Its request LiveData feeds updateActions through the observer set in onViewCreated.
    */
   public final LazyValue actionsViewModel;

   public CopyOrMoveGroupsFragment() {
      super();
      TvGuideViewModelProvider groupsProvider = new TvGuideViewModelProvider(this, 0);
      boolean valuePassthru = FeatureFlags.ENABLED;
      this.groupsViewModel = LazyFactory.lazy(3, groupsProvider);
      this.actionsViewModel = LazyFactory.lazy(3, new TvGuideViewModelProvider(this, 1));
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // Stored under the key that onCreate reads back, so both places must use the same string.
      outState.putSerializable("selected_group_ids", this.selectedGroupIds);
   }

   public final void finishWithResult(boolean isCopy) {
      // The coroutine is started even when there is no activity, and it gets the same isCopy flag
      // as the result.
      CoroutineLauncher.launch(FeatureFlags.lifecycleScope(this), null, 0, new SelectedStateCoroutine(this, isCopy, null, 6), 3);
      Activity activity = this.getActivity();
      if (activity != null) {
         Intent intent = new Intent();
         intent.putExtra("ar.zalvilin.tv.tvguide.CopyVsMove", isCopy);
         // -1 is Activity.RESULT_OK. The extra is true for copy (button 99) and false for move
         // (button 98).
         activity.setResult(-1, intent);
         activity.finish();
      }

   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (savedInstanceState != null) {
         // Replaces the empty set with the saved one before the view exists. updateActions and
         // onCreateButtonActions then show the restored ticks.
         this.selectedGroupIds = (HashSet) savedInstanceState.getSerializable("selected_group_ids");
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      androidx.lifecycle.LiveData actions = ((TimeoutRequest)this.actionsViewModel.getValue()).request;
      // Each emission rebuilds every group row. The view lifecycle owner stops the updates once
      // the view is destroyed.
      actions.observe(this.getViewLifecycleOwner(), new ObserverAdapter(8, new CompletionHandler(1, this, CopyOrMoveGroupsFragment.class, "updateActions", "updateActions(Ljava/util/List;)V", 0, 0, 9)));
   }

   /**
    * The groups the chosen channels may go to (TimeoutRequest's request, observed in
    * onViewCreated): a checkbox row a group, id 100 plus the group's id as onActionClicked reads
    * it, checked while the group is chosen; the group the channels are in is left out.
    */
   public final void updateActions(List groups) {
      ChannelGroupData current = ((ChannelSelectionArgs) this.groupsViewModel.getValue()).currentGroup;
      ArrayList actions = new ArrayList();
      for (Object item : groups) {
         ChannelGroupRow2 row = (ChannelGroupRow2) item;
         // Rows without an id are dropped, and so is the group the channels are in now, because it
         // is no target.
         if (row.id == null || (current != null && current.groupId == row.id)) {
            continue;
         }
         ActionDescriptor action = new ActionDescriptor();
         // The group id is shifted past the button ids: group 5 gets action id 105, which
         // onActionClicked turns back into 5.
         action.timestamp = 100L + row.id;
         // A custom group name wins over the plain group name.
         action.label = row.customGroupName != null ? row.customGroupName : row.groupName;
         action.modifiers = 524289;
         action.dataType = 524289;
         action.priority = 1;
         action.inputType = 1;
         // The low bit follows the tick set: 0x71 for a ticked group and 0x70 for the others.
         action.flags = 0x70 | (this.selectedGroupIds.contains(row.id) ? 1 : 0);
         // -1 is leanback's check set of independent checkboxes.
         action.checkable = -1;
         actions.add(action);
      }
      // Replaces the whole list, so a group that has vanished loses its row.
      setActions(actions);
   }

   @Override
   public final void onActionClicked(ActionDescriptor action) {
      long actionId = action.timestamp;
      // Ids from 100 upward toggle a group; the group id is the offset from 100.
      if (actionId >= 100L) {
         // For example 105 gives 5. It is boxed to Long here, which matches the ids stored by
         // updateActions' lookups.
         long groupId = actionId - 100L;
         if (this.selectedGroupIds.contains(groupId)) {
            this.selectedGroupIds.remove(groupId);
         } else {
            this.selectedGroupIds.add(groupId);
         }

         // Copy (99) and move (98) get the same test, so both follow whether any group is still
         // ticked after this toggle.
         this.updateItemFocus(!this.selectedGroupIds.isEmpty(), 99L);
         this.updateItemFocus(!this.selectedGroupIds.isEmpty(), 98L);
      } else if (actionId == 99L) {
         // 99 is the copy button and 98 the move button; both ids are set in
         // onCreateButtonActions.
         this.finishWithResult(true);
      } else if (actionId == 98L) {
         this.finishWithResult(false);
      } else if (actionId == 97L) {
         MainNavigationKt.onBackPressed(this);
      } else {
         super.onActionClicked(action);
      }

   }

   @Override
   public final GuidanceStylist.Guidance onCreateGuidance() {
      String title = this.getString(R.string.str0452);
      // Only a title and an icon; the description and breadcrumb are empty.
      return new GuidanceStylist.Guidance(title, "", "", ViewUtilsKt.loadDrawable(R.drawable.draw012e, this));
   }

   @Override
   public final void onCreateButtonActions(ArrayList actions) {
      String copyTitle = this.requireContext().getString(R.string.str0089);
      // Traced: ~2 & 0x70 is 0x70, OR 2 gives 0x72, and & ~16 gives 0x62. Bit 16 is then put back
      // only when a group is ticked, so the result is 0x72 with a selection and 0x62 without one.
      int copyFlags = (~2 & 0x70 | 2 & 2) & ~16 | (!this.selectedGroupIds.isEmpty() ? 16 : 0) & 0x10;
      ActionDescriptor copyAction = new ActionDescriptor();
      copyAction.timestamp = -1L;
      new ArrayList<>();
      copyAction.timestamp = 99L;
      copyAction.label = copyTitle;
      copyAction.title = null;
      copyAction.subtitle = null;
      copyAction.hint = null;
      copyAction.icon = null;
      copyAction.actionType = 0;
      copyAction.modifiers = 524289;
      copyAction.dataType = 524289;
      copyAction.priority = 1;
      copyAction.inputType = 1;
      copyAction.flags = copyFlags;
      copyAction.checkable = 0;
      actions.add(copyAction);
      String moveTitle = this.requireContext().getString(R.string.str013c);
      // Same value as copyFlags, with the OR operands swapped, so the move button starts in the
      // same state as copy.
      int moveFlags = (~2 & 0x70 | 2 & 2) & ~16 | 0x10 & (!this.selectedGroupIds.isEmpty() ? 16 : 0);
      ActionDescriptor moveAction = new ActionDescriptor();
      moveAction.timestamp = -1L;
      new ArrayList<>();
      moveAction.timestamp = 98L;
      moveAction.label = moveTitle;
      moveAction.title = null;
      moveAction.subtitle = null;
      moveAction.hint = null;
      moveAction.icon = null;
      moveAction.actionType = 0;
      moveAction.modifiers = 524289;
      moveAction.dataType = 524289;
      moveAction.priority = 1;
      moveAction.inputType = 1;
      moveAction.flags = moveFlags;
      moveAction.checkable = 0;
      actions.add(moveAction);
      String closeTitle = this.requireContext().getString(R.string.str0421);
      // Always 0x72 (2 | 0x70), so Close does not depend on the selection.
      int closeFlags = 2 & 2 | ~2 & 0x70;
      ActionDescriptor closeAction = new ActionDescriptor();
      closeAction.timestamp = -1L;
      new ArrayList<>();
      closeAction.timestamp = 97L;
      closeAction.label = closeTitle;
      closeAction.title = null;
      closeAction.subtitle = null;
      closeAction.hint = null;
      closeAction.icon = null;
      closeAction.actionType = 0;
      closeAction.modifiers = 524289;
      closeAction.dataType = 524289;
      closeAction.priority = 1;
      closeAction.inputType = 1;
      closeAction.flags = closeFlags;
      closeAction.checkable = 0;
      actions.add(closeAction);
      String otherTitle = this.requireContext().getString(R.string.str003a);
      ActionDescriptor otherAction = new ActionDescriptor();
      otherAction.timestamp = -1L;
      new ArrayList<>();
      // Id 1 matches no branch in onActionClicked, so its click goes to super.onActionClicked.
      otherAction.timestamp = 1L;
      otherAction.label = otherTitle;
      otherAction.title = null;
      otherAction.subtitle = null;
      otherAction.hint = null;
      otherAction.icon = null;
      otherAction.actionType = 0;
      otherAction.modifiers = 524289;
      otherAction.dataType = 524289;
      otherAction.priority = 1;
      otherAction.inputType = 1;
      otherAction.flags = 112;
      otherAction.checkable = 0;
      actions.add(otherAction);
   }
}
