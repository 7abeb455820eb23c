/*
 * Lets the user pick, for one channel, whether it plays in the external player.
 * onCreatePreferences builds three rows, and a tap on one stores the choice on the channel through
 * the database and reloads the settings. The channel id is read lazily from refTime. The view
 * model, built for that id, is created lazily too, and its state is observed once the view exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import ar.zalvilin.core.data.database.TvPlayerDatabase;

import com.jkqyt.tivi.R;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Whether one channel (its ParcelableRefTime under "args") plays in the external player: Default
 * (the general setting), On or Off, the stored one marked by UiActionLambda kind 20 as the channel
 * loads; a tap stores the choice on the channel, as ComponentImpl does for its video decoder.
 */
public final class PlayerPreferences extends BasePreferenceFragment {
    /**
     * Resolved on first read; its time field is the channel id that both the view model and each
     * tap use.
     */
    public final LazyValue refTime;
    public final LazyValue viewModel;

    public PlayerPreferences() {
        this.refTime = LazyFactory.create(3, new ProviderHolder2(12, this));
        // The id is captured when the factory is built, so refTime must already resolve then.
        // ViewModelProvider calls the factory only when this fragment has no DelayedViewModel yet.
        this.viewModel = LazyFactory.create(3, () -> {
            final long channelId = ((ParcelableRefTime) this.refTime.getValue()).time;
            return new ViewModelProvider(this, new ViewModelProvider.Factory() {
                @Override
                @SuppressWarnings("unchecked")
                public <T extends ViewModel> T create(Class<T> modelClass) {
                    return (T) new DelayedViewModel(channelId);
                }
            }).get(DelayedViewModel.class);
        });
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        Boolean useExternalPlayer;
        String key = preference.getKey();
        // Default maps to null, so no per-channel value is stored; On maps to TRUE and Off to
        // FALSE. Any other key is reported and nothing is written.
        if ("useExternalPlayerDefault".equals(key)) {
            useExternalPlayer = null;
        } else if ("useExternalPlayerOn".equals(key)) {
            useExternalPlayer = Boolean.TRUE;
        } else if ("useExternalPlayerOff".equals(key)) {
            useExternalPlayer = Boolean.FALSE;
        } else {
            CoroutineErrors.report(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
        }
        // Copied into finals so the IO lambda below can capture them.
        final long channelId = ((ParcelableRefTime) this.refTime.getValue()).time;
        final Boolean value = useExternalPlayer;
        DispatcherHolder.IO.dispatch(EmptyCoroutineContext.INSTANCE, () -> TvPlayerDatabase.setChannelExternalPlayer(channelId, value));
        reloadSettings();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        updateTitle();
        ((DelayedViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new ObserverWrapper(5,
                new UiActionLambda(1, this, PlayerPreferences.class, "updatePreferences",
                        "updatePreferences(Lar/zalvilin/core/data/database/entities/Channel;)V", 0, 0, 20)));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.use_external_player));
        setPreferenceScreen(screen);
        // These keys must match the ones onPreferenceTapped compares against, or a tap only gets
        // reported.
        NativeBridge.addPreference(this, "useExternalPlayerDefault", getString(R.string.str008c), null, null, false, 0, 240);
        NativeBridge.addPreference(this, "useExternalPlayerOn", getString(R.string.str0487), null, null, false, 0, 244);
        NativeBridge.addPreference(this, "useExternalPlayerOff", getString(R.string.str0194), null, null, false, 0, 244);
        NativeBridge.setLoading(this, false);
    }

    /** The channel is gone (its row was deleted): its settings screen closes. */
    public final void reset() {
        MainNavigationKt.closeRecordingsScreen(this);
    }
}
