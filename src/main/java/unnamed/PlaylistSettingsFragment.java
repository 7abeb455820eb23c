/*
 * Settings screen for one playlist. The playlists LiveData of the view model drives
 * updatePreferences, which rebuilds the rows each time the playlist changes. onPreferenceTapped
 * routes a tap by the row's key. "name" and "delete" start activities through launchers registered
 * in the constructor; their results arrive in PlaylistDeleteResultHandler. "type", "timeOffset"
 * and "duration" instead build a picker fragment, put the playlist id and current value in its
 * "args" bundle entry, and hand it to a parent FragmentHost.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.os.BundleKt;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.tv.settings.ui.playlists.DeletePlaylistActivity;
import ar.zalvilin.tv.settings.ui.playlists.PlaylistNameActivity;

import com.jkqyt.tivi.R;

import kotlin.Pair;

public final class PlaylistSettingsFragment extends BasePreferenceFragment {
   public final LazyValue durationLazy;
   public final LazyValue playlistLazy;
   /** The name and delete steps, answered through PlaylistDeleteResultHandler 0 and 1. */
   public final ActivityResultLauncher nameLauncher;
   public final ActivityResultLauncher deleteLauncher;

   public PlaylistSettingsFragment() {
      super();
      ViewModelSupplier3 durationSupplier = new ViewModelSupplier3(this, 0);
      boolean valuePassthru = FeatureFlags.importJobs;
      this.durationLazy = LazyFactory.lazy(3, durationSupplier);
      this.playlistLazy = LazyFactory.lazy(3, new ViewModelSupplier3(this, 1));
      // Launchers have to be registered before the fragment is created, which is why they are set
      // up in the constructor and not on tap.
      this.nameLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistDeleteResultHandler(this, 0));
      this.deleteLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PlaylistDeleteResultHandler(this, 1));
   }

   /**
    * Leaves the screen once its playlist is being deleted (PlaylistDeleteResultHandler). Reading:
    * no file shows it; the screen is popped off its manager's back stack as PreferenceDialog does.
    */
   public final void closeScreen() {
      // Pops the top entry of the parent manager's back stack, which is this screen when it was
      // pushed there.
      this.getParentFragmentManager().popBackStack();
   }

   /** The playlist's view model (the second lazy value). */
   public final PlaylistViewModel getViewModel() {
      return (PlaylistViewModel)this.playlistLazy.getValue();
   }

   @Override
   public final void onPreferenceTapped(Preference preference) {
      String key = preference.getKey();
      if (key != null) {
         FragmentHost host;
         // hashCode picks the case and equals confirms the key, since different strings can share
         // a hash. A key that matches nothing does nothing.
         switch (key.hashCode()) {
            case 3373707:
               if (key.equals("name")) {
                  // The name step starts with the playlist's current name.
                  Playlist playlist = (Playlist)this.getViewModel().playlists.getValue();
                  Intent intent = new Intent(this.requireContext(), PlaylistNameActivity.class);
                  // If the playlist has not loaded yet, the name step gets a null name.
                  intent.putExtra("ar.zalvilin.tv.settings.Args", new NameArgs(playlist != null ? playlist.name : null));
                  this.nameLauncher.launch(intent, null);
                  return;
               }
               break;
            case -1335458389:
               if (key.equals("delete")) {
                  this.deleteLauncher.launch(new Intent(this.requireContext(), DeletePlaylistActivity.class), null);
                  return;
               }
               break;
            case 3575610:
               if (key.equals("type")) {
                  Playlist playlist = (Playlist)((PlaylistViewModel)this.playlistLazy.getValue()).playlists.getValue();
                  if (playlist != null) {
                     ActivityHost parent = this.parentFragment;
                     host = null;
                     // The pickers need a parent that is a FragmentHost. With any other parent, or
                     // with no playlist loaded, the tap does nothing.
                     if (parent instanceof FragmentHost) {
                        host = (FragmentHost)parent;
                     }

                     if (host != null) {
                        long playlistId = playlist.playlistId;
                        CatchupType type = playlist.userCatchupType;
                        if (type == null) {
                           // The user's own catch-up type wins. The playlist's own type is used
                           // only when the user has not set one.
                           type = playlist.catchupType;
                        }

                        ActivityHost fragment = new StreamTypePreferenceFragment();
                        CatchupArgs2 args = new CatchupArgs2(playlistId, type);
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
                        host.showFragment(fragment);
                        return;
                     }
                  }
               }
               break;
            case 665490880:
               if (key.equals("timeOffset")) {
                  Playlist playlist = (Playlist)((PlaylistViewModel)this.playlistLazy.getValue()).playlists.getValue();
                  if (playlist != null) {
                     ActivityHost parent = this.parentFragment;
                     host = null;
                     if (parent instanceof FragmentHost) {
                        host = (FragmentHost)parent;
                     }

                     if (host != null) {
                        long playlistId = playlist.playlistId;
                        // Passed as is, so null reaches the picker when the user has set no
                        // offset.
                        Integer timeOffset = playlist.userCatchupTimeOffset;
                        ActivityHost fragment = new TimeOffsetPickerFragment();
                        PlaylistArgs3 args = new PlaylistArgs3(playlistId, timeOffset);
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
                        host.showFragment(fragment);
                        return;
                     }
                  }
               }
               break;
            case -1992012396:
               if (key.equals("duration")) {
                  Playlist playlist = (Playlist)((PlaylistViewModel)this.playlistLazy.getValue()).playlists.getValue();
                  if (playlist != null) {
                     ActivityHost parent = this.parentFragment;
                     host = null;
                     if (parent instanceof FragmentHost) {
                        host = (FragmentHost)parent;
                     }

                     if (host != null) {
                        long playlistId = playlist.playlistId;
                        // Hours become days: 48 hours gives 2.0 and 12 hours gives 0.5.
                        double days = playlist.effectiveCatchupHours / 24.0;
                        // Any positive duration below one day is shown as one day.
                        int roundedDays = MathUtils.roundToInt(days > 0.0 && days < 1.0 ? 1.0 : days);
                        ActivityHost fragment = new CatchupDurationFragment();
                        CatchupArgs args = new CatchupArgs(playlistId, roundedDays);
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", args)));
                        host.showFragment(fragment);
                        return;
                     }
                  }
               }
         }
      }

   }

   /**
    * Shows the playlist's rows each time it changes (the playlist observer calls it by name): its
    * name, its catch-up type, time offset and duration, and the delete step. Reading: no file held
    * it; the rows are those onPreferenceTapped opens. A deleted playlist (null) leaves them.
    */
   public final void updatePreferences(Playlist playlist) {
      if (playlist == null) {
         return;
      }
      PreferenceScreen screen = this.getPreferenceScreen();
      // Without removeAll, every emission would append another set of five rows with the same
      // keys.
      screen.removeAll();
      // Only the name row has a summary; the others show only their titles.
      this.addRow(screen, "name", R.string.str0350, playlist.name);
      this.addRow(screen, "type", R.string.str_catchup_type, null);
      this.addRow(screen, "timeOffset", R.string.str03c7, null);
      this.addRow(screen, "duration", R.string.str_catchup_duration, null);
      this.addRow(screen, "delete", R.string.str008e, null);
   }

   private void addRow(PreferenceScreen screen, String key, int titleRes, String summary) {
      // Rows are built on the preference context so that they take the screen's theme.
      Preference preference = new Preference(this.getPreferenceContext());
      preference.setKey(key);
      preference.setTitle(this.getString(titleRes));
      preference.setSummary(summary);
      screen.addPreference(preference);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.updateTitle();
      androidx.lifecycle.LiveData playlistData = ((PlaylistViewModel)this.playlistLazy.getValue()).playlists;
      // updatePreferences is called on every playlist emission while the view lives.
      playlistData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(6, new CompletionHandler(1, this, PlaylistSettingsFragment.class, "updatePreferences", "updatePreferences(Lar/zalvilin/core/data/database/entities/Playlist;)V", 0, 0, 6)));
   }

   @Override
   public final void onCreatePreferences(String savedInstanceState) {
      PreferenceScreen screen = this.getPreferenceManager().createPreferenceScreen(this.getPreferenceContext());
      // The screen starts empty with its title. updatePreferences fills it later through
      // getPreferenceScreen, which returns the screen set here.
      screen.setTitle(this.getString(R.string.str0288));
      this.setPreferenceScreen(screen);
   }
}
