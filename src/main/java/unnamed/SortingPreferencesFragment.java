/*
 * Shows a preference screen for choosing how a playlist's groups are sorted and for opening group
 * reordering. Navigation arguments and the view model are resolved lazily, and the view model's
 * timer LiveData holds the current Playlist. A tap either navigates to GroupsPreferenceFragment
 * with the same playlist id, or maps its key to a GroupsSorting, launches a coroutine when the
 * value changed, and reloads the settings.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SortingPreferencesFragment extends BasePreferenceFragment {
   public final LazyValue navArgs;
   public final LazyValue viewModel;

   public SortingPreferencesFragment() {
      ViewModelFactory6 viewModelF = new ViewModelFactory6(this, 0);
      boolean enabled = FeatureFlags.enabled;

      // Both lazy values come from ViewModelFactory6 bound to this fragment: mode 0 gives the
      // navigation arguments, read later as PlaylistArgs, and mode 1 the TimedLoader view model.
      this.navArgs = LazyFactory.create(3, viewModelF);
      ViewModelFactory6 viewModelFactory = new ViewModelFactory6(this, 1);
      this.viewModel = LazyFactory.create(3, viewModelFactory);
   }

   @Override
   public final void onPreferenceTapped(Preference pref) {
      if (Intrinsics.areEqual(pref.getKey(), "reorderGroups")) {
         ActivityHost parent = super.activityHost;
         FragmentHost host;
         // Navigation needs a FragmentHost; under any other host, or none, the tap does nothing.
         if (parent instanceof FragmentHost) {
            host = (FragmentHost)parent;
         } else {
            host = null;
         }

         if (host != null) {
            long playlistId = ((PlaylistArgs)this.navArgs.getValue()).playlistId;
            ActivityHost fragment = new GroupsPreferenceFragment();
            // The new screen receives the same playlist id in a fresh PlaylistArgs under the
            // "args" key.
            Bundle args = BundleKt.bundleOf(new Pair("args", new PlaylistArgs(playlistId)));
            fragment.setArguments(args);
            host.navigateTo(fragment);
         }

      } else {
         String key = pref.getKey();
         GroupsSorting sorting;
         if (key != null) {
            switch (key) {
               case "sortingManual":
                  sorting = GroupsSorting.MANUAL;
                  break;
               case "sortingByName":
                  sorting = GroupsSorting.BY_NAME;
                  break;
               case "sortingDefault":
                  sorting = GroupsSorting.DEFAULT;
                  break;
               case "sortingByTime":
                  sorting = GroupsSorting.BY_TIME;
                  break;
               case "sortingByPlaylistOrder":
                  sorting = GroupsSorting.BY_PLAYLIST_ORDER;
                  break;
               // An unknown key is logged and returns before any save or reload.
               default:
                  Logger2.warn(Strings.concat("Unhandled preference, key: ", pref.getKey()));
                  return;
            }

            TimedLoader vm = (TimedLoader)this.viewModel.getValue();
            Playlist playlist = (Playlist)vm.timer.getValue();
            // Nothing is saved until a playlist is loaded, or when the choice equals the stored
            // value. For example, tapping sortingByName while it is already BY_NAME launches no
            // coroutine.
            if (playlist != null) {
               GroupsSorting current = playlist.movieGroupsSorting;
               if (current != sorting) {
                  CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(vm), null, 0, new DelayedResultSuspend(playlist, sorting, current, null, 0), 3);
               }
            }

            // The reload still runs when nothing was saved; only the manual choice skips it.
            if (!Intrinsics.areEqual(pref.getKey(), "sortingManual")) {
               this.reloadSettings();
            }

         } else {
            Logger2.warn(Strings.concat("Unhandled preference, key: ", pref.getKey()));
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.updateTitle();
      LiveData playlistData = ((TimedLoader)this.viewModel.getValue()).timer;
      LifecycleOwner owner = this.getViewLifecycleOwner();
      ObserverWrapper observer = new ObserverWrapper(17, new DispatchingLambda(12, this));
      // Binding the observer to the view's lifecycle owner stops its updates once the view is
      // destroyed.
      playlistData.observe(owner, observer);
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      // Builds an empty screen titled from resources and installs it; rootKey is not used.
      PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getContext());
      screen.setTitle(this.getString(R.string.str02ea));
      this.setPreferenceScreen(screen);
   }

   /**
    * Redraws the list once its options were built again for the loaded playlist (DispatchingLambda
    * case 12), so every row shows its new state icon.
    */
   public final void refresh() {
      this.getListView().getAdapter().notifyDataSetChanged();
   }
}
