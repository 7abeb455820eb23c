/*
 * Builds a preference screen of four rows for choosing the logos priority of one playlist.
 * onCreatePreferences adds the rows by key. onViewCreated observes the view model's playlists data
 * so updatePreferences marks the stored choice. A tap maps the row's key to a LogosPriority and
 * launches a coroutine in the view model's scope with the playlist id from args. args and
 * viewModel are lazy values that all these methods share, each created on its first getValue call.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class PriorityFragment extends BasePreferenceFragment {

    public final LazyValue args = LazyFactory.lazy(3, new ViewModelCreator6(this, 0));
    public final LazyValue viewModel = LazyFactory.lazy(3, new ViewModelCreator6(this, 1));

    @Override
    public final void onPreferenceTapped(Preference pref) {
        // A null key and an unknown key both log the key and return without launching any update.
        String key = pref.getKey();
        if (key == null) {
            Logger2.logError(Strings.concat("Unhandled preference, key: ", pref.getKey()));
            return;
        }
        LogosPriority priority;
        // These keys must match the ones added in onCreatePreferences, or taps on those rows fall
        // through to the default branch.
        switch (key) {
            case "priorityDefault":
                priority = LogosPriority.DEFAULT;
                break;
            case "priorityTvGuide":
                priority = LogosPriority.TV_GUIDE;
                break;
            case "priorityFolder":
                priority = LogosPriority.FOLDER;
                break;
            case "priorityPlaylist":
                priority = LogosPriority.PLAYLIST;
                break;
            default:
                Logger2.logError(Strings.concat("Unhandled preference, key: ", pref.getKey()));
                return;
        }
        PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.viewModel.getValue();
        long playlistId = ((PlaylistArgs) args.getValue()).playlistId;
        // Forces a NullPointerException if the view model is null, before the launch.
        playlistViewModel.getClass();
        CoroutineLauncher.launch(CoroutineScopeUtils.viewModelScope(playlistViewModel), null, 0, new DatabaseLookupCoroutine(playlistId, priority, null, 0), 3);
        // Called as soon as launch returns. The marked row itself is refreshed by the playlists
        // observer.
        reloadSettings();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
        // Observation is tied to the view's lifecycle owner, so it stops when the view is
        // destroyed, not when the fragment is.
        androidx.lifecycle.LiveData cacheByUrl = ((PlaylistViewModel) this.viewModel.getValue()).playlists;
        // The handler refers to updatePreferences, and the wrapper passes each emitted playlist to
        // it.
        CompletionHandler completionHandler = new CompletionHandler(1, this, PriorityFragment.class, "updatePreferences", "updatePreferences(Lar/zalvilin/core/data/database/entities/Playlist;)V", 0, 0, 15);
        cacheByUrl.observe(getViewLifecycleOwner(), new ObserverWrapper(14, completionHandler));
    }

    /**
     * The playlist as the model reads it: the row of its stored logos priority is marked, the
     * others not (as the app-wide priority screen marks its choice).
     */
    public final void updatePreferences(Playlist playlist) {
        if (playlist == null) {
            return;
        }
        // keys and priorities are parallel by index. For example, a playlist with FOLDER matches i
        // = 2, so only priorityFolder gets getStateIcon(true).
        String[] keys = {"priorityDefault", "priorityPlaylist", "priorityFolder", "priorityTvGuide"};
        LogosPriority[] priorities = {LogosPriority.DEFAULT, LogosPriority.PLAYLIST, LogosPriority.FOLDER, LogosPriority.TV_GUIDE};
        for (int i = 0; i < keys.length; i++) {
            Preference preference = findPreference(keys[i]);
            // Rows that are not on the screen yet are skipped.
            if (preference != null) {
                preference.setIcon(getStateIcon(playlist.logosPriority == priorities[i]));
            }
        }
    }

    @Override
    public final void onCreatePreferences(String str) {
        // The screen is built in code, not from a resource, and must be set before any rows are
        // added.
        PreferenceScreen createPreferenceScreen = getPreferenceManager().createPreferenceScreen(requireContext());
        createPreferenceScreen.setTitle(getString(R.string.str0325));
        setPreferenceScreen(createPreferenceScreen);
        // Only the default row gets a summary provider. Screen order differs from the arrays in
        // updatePreferences, which is harmless because rows are matched by key.
        NativeBridge.addPreference(this, "priorityDefault", getString(R.string.str008c), LazyFactory.summaryProvider(this), null, false, 0, 248);
        NativeBridge.addPreference(this, "priorityPlaylist", getString(R.string.str0329), null, null, false, 0, 252);
        NativeBridge.addPreference(this, "priorityTvGuide", getString(R.string.str0326), null, null, false, 0, 252);
        NativeBridge.addPreference(this, "priorityFolder", getString(R.string.str0327), null, null, false, 0, 252);
        NativeBridge.setLoading(this, false);
    }
}
