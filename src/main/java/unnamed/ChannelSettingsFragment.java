/*
 * Shows one switch per playlist, letting the user choose whether each playlist appears in this
 * screen's channel group. Once the view exists, it observes the settings model's completer and
 * rebuilds the switches through updatePreferences on each delivery. A tap reads the playlist id
 * and the new state from the switch, then sets the shared pendingRefresh flag. It then launches a
 * coroutine on the settings model's scope. That coroutine is variant 21 for the all-channels group
 * and variant 22 otherwise. Both view models are created lazily through LazyFactory.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import com.jkqyt.tivi.R;

import java.util.List;

public final class ChannelSettingsFragment extends BasePreferenceFragment {
    public final LazyValue channelModel;
    public final LazyValue settingsModel;

    public ChannelSettingsFragment() {
        ViewModelCreator channelCreator = new ViewModelCreator(this, 0);
        boolean enabled = FeatureFlags.enabled;
        this.channelModel = LazyFactory.create(3, channelCreator);
        this.settingsModel = LazyFactory.create(3, new ViewModelCreator(this, 1));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Keys are set from playlist ids in updatePreferences, so parsing gives the id back. A key
        // that is not numeric would throw NumberFormatException.
        long id = Long.parseLong(preference.getKey());
        // The cast holds because updatePreferences adds only SwitchPreference items to the screen.
        boolean checked = ((SwitchPreference) preference).isChecked();
        boolean allChannels = ((ViewModelRef)this.channelModel.getValue()).args.getType() == ChannelGroupType.ALL_CHANNELS;
        LazyValue settingsLazy = this.settingsModel;
        if (allChannels) {
            ChannelSettingsModel channelSettingsModel = (ChannelSettingsModel)settingsLazy.getValue();
            channelSettingsModel.getClass();
            // The flag is set before the launch, so it is already true while the coroutine runs.
            MainNavigationKt.pendingRefresh = true;
            CoroutineLauncher.launch(CoroutineScopeUtils.getScope(channelSettingsModel), null, 0, new StartupCheckCoroutine(id, checked, null, 21), 3);
            return;
        }
        ChannelSettingsModel channelSettingsModel = (ChannelSettingsModel)settingsLazy.getValue();
        channelSettingsModel.getClass();
        MainNavigationKt.pendingRefresh = true;
        CoroutineLauncher.launch(CoroutineScopeUtils.getScope(channelSettingsModel), null, 0, new StartupCheckCoroutine(id, checked, null, 22), 3);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.updateTitle();
        Completer completer = ((ChannelSettingsModel)this.settingsModel.getValue()).completer;
        LifecycleOwner fragmentViewLifecycleOwner = getViewLifecycleOwner();
        // Binds updatePreferences by name as the handler that receives each delivered playlist
        // list.
        CompletionHandler updateCallback = new CompletionHandler(1, this, ChannelSettingsFragment.class, "updatePreferences", "updatePreferences(Ljava/util/List;)V", 0, 0, 29);
        // Observing with the view lifecycle owner ties the subscription to this view instance
        // rather than to the fragment as a whole.
        completer.observe(fragmentViewLifecycleOwner, new ObserverWrapper(27, updateCallback));
    }

    /**
     * One switch per playlist, keyed by its id as onPreferenceTapped reads it, on when the playlist
     * is shown in this screen's group (all channels, else all favorites).
     */
    public final void updatePreferences(List playlists) {
        boolean allChannels = ((ViewModelRef) this.channelModel.getValue()).args.getType() == ChannelGroupType.ALL_CHANNELS;
        PreferenceScreen screen = getPreferenceScreen();
        // Clearing first makes each delivery replace the switches; without it, every update would
        // append a duplicate set.
        screen.removeAll();
        for (Object item : playlists) {
            Playlist playlist = (Playlist) item;
            SwitchPreference preference = new SwitchPreference(requireContext());
            preference.setKey(String.valueOf(playlist.playlistId));
            preference.setTitle(playlist.name);
            preference.setChecked(allChannels ? playlist.isVisibleInAllChannels : playlist.isVisibleInAllFavorites);
            screen.addPreference(preference);
        }
    }

    @Override
    public final void onCreatePreferences(String str) {
        // The screen starts empty and gets its switches only when the completer first delivers
        // playlists.
        PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(this.requireContext());
        screen.setTitle(this.getString(R.string.str0442));
        this.setPreferenceScreen(screen);
    }
}
