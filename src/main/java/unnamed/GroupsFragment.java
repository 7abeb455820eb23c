/*
 * Shows a reorderable list of channel groups under a titled preference screen. Two lazily produced
 * view models back it. onViewCreated observes the groups view model's LiveData and routes each
 * emission to updateGroups. canMoveSelection and canSwapItems edit groups in place.
 * onSelectionCleared then hands the edited list and a chosen sorting to a coroutine on the view
 * model's scope.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GroupsFragment extends BaseGridFragment {
   public final LazyValue mainViewModel;
   public final LazyValue groupsViewModel;
   /**
    * Holds ChannelGroupRow2 entries and is read without a null check by both reorder methods.
    */
   public ArrayList groups;

   public GroupsFragment() {
      ViewModelProducer mainProducer = new ViewModelProducer(this, 0);
      this.mainViewModel = LazyFactory.create(3, mainProducer);
      this.groupsViewModel = LazyFactory.create(3, new ViewModelProducer(this, 1));
   }

   @Override
   public final boolean canMoveSelection(int fromPosition, int toPosition) {
      // Both indices must lie in [0, size), or nothing changes and false is returned. With three
      // groups, moving 2 to 0 swaps the first and last entries and leaves the middle one in place.
      if (fromPosition >= 0) {
         List sizeList = this.groups;
         if (fromPosition < sizeList.size() && toPosition >= 0) {
            List boundList = this.groups;
            if (toPosition < boundList.size()) {
               List list = this.groups;
               // Swap the two entries
               ChannelGroupRow2 target = (ChannelGroupRow2)list.get(toPosition);
               list.set(toPosition, list.get(fromPosition));
               list.set(fromPosition, target);
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean canSwapItems(int fromPosition, int toPosition) {
      if (fromPosition >= 0) {
         List sizeList = this.groups;
         if (fromPosition < sizeList.size() && toPosition >= 0) {
            List boundList = this.groups;
            if (toPosition < boundList.size()) {
               List list = this.groups;
               // Removes and reinserts, shifting the entries in between: A, B, C moved from 0 to 2
               // gives B, C, A. The index is still valid after removal because add accepts the new
               // size.
               ChannelGroupRow2 moved = (ChannelGroupRow2)list.remove(fromPosition);
               List target = this.groups;
               target.add(toPosition, moved);
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.updateTitle();
      LiveData groupsData = ((GroupsViewModel)this.groupsViewModel.getValue()).groups;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      // Routes each emitted list to updateGroups; observing with the view lifecycle owner stops
      // delivery once the view is destroyed.
      UiActionLambda updateGroups = new UiActionLambda(1, this, GroupsFragment.class, "updateGroups", "updateGroups(Ljava/util/List;)V", 0, 0, 14);
      groupsData.observe(owner, new ObserverAdapter(10, updateGroups));
   }

   @Override
   public final void onSelectionCleared() {
      GroupsViewModel viewModel = (GroupsViewModel)this.groupsViewModel.getValue();
      ArrayList list = this.groups;

      GroupsSorting sorting;
      // An id of 0 matches the stored sort id against each GroupsSorting code, leaving null if
      // none matches. Any other id takes the first row's sorting, or null for an empty list.
      if (viewModel.id == 0L) {
         int sortId = AppSettings.INSTANCE.getGroupsSortId();
         Iterator iterator = GroupsSorting.entries.iterator();

         while(true) {
            if (iterator.hasNext()) {
               Object next = iterator.next();
               GroupsSorting candidate = (GroupsSorting)next;
               if (candidate.code != sortId) {
                  continue;
               }

               sorting = (GroupsSorting)next;
               break;
            }

            sorting = null;
            break;
         }
      } else {
         ChannelGroupRow2 first = (ChannelGroupRow2)CollectionUtils.firstOrNull(list);
         sorting = first != null ? first.sorting : null;
      }

      CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new ChannelFavoriteTask(viewModel, list, sorting, null, 11), 3);
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this.getContext());
      screen.setTitle(this.getString(R.string.str0382));
      this.setPreferenceScreen(screen);
   }
}
