/*
 * Lets the user pick one channel's video decoder priority. Two lazy values drive it: refTime
 * yields the channel id, and viewModel builds a DelayedViewModel for that id. onCreatePreferences
 * builds the screen and its three choices. onViewCreated observes the view model's state so the
 * stored choice is marked. A tap maps the chosen key to a priority, writes it to the channel on
 * the IO dispatcher and reloads the settings.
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
 * One channel's video decoder priority (the channel's ParcelableRefTime under "args"): Default
 * (the general setting), Hardware (0) or Software (1), the stored one marked by UiActionLambda
 * kind 21 as the channel loads; a tap stores the choice on the channel (ChannelOptionUpdater's
 * video decoder update), as AudioDecoderFragment does for the audio decoder.
 */
public final class ComponentImpl extends BasePreferenceFragment {
    /**
     * Its value's time field is read as the channel id, both by the view model factory and by each
     * tap.
     */
    public final LazyValue refTime;
    public final LazyValue viewModel;

    public ComponentImpl() {
        this.refTime = LazyFactory.create(3, new ProviderHolder2(12, this));
        // The factory reads channelId on first access, so refTime is resolved first.
        // ViewModelProvider returns a DelayedViewModel already stored for this fragment, so create
        // runs only when none exists.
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
        Integer priority;
        String key = preference.getKey();
        // Default gives null, which stores no priority of the channel's own. Hardware gives 0 and
        // Software gives 1, so tapping videoDecoderPriorityHardware writes 0.
        if ("videoDecoderPriorityDefault".equals(key)) {
            priority = null;
        } else if ("videoDecoderPriorityHardware".equals(key)) {
            priority = 0;
        } else if ("videoDecoderPrioritySoftware".equals(key)) {
            priority = 1;
        } else {
            // An unknown key is only reported, and the method returns before anything is written
            // or reloaded.
            CoroutineErrors.report(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
        }
        final long channelId = ((ParcelableRefTime) this.refTime.getValue()).time;
        final Integer value = priority;
        // The database write goes to the IO dispatcher, so the main thread does not run the query.
        DispatcherHolder.IO.dispatch(EmptyCoroutineContext.INSTANCE, () -> QueryRunner.run(TvPlayerDatabase.getInstance(), false, true,
                new ChannelOptionUpdater(2, channelId, null, value)));
        reloadSettings();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed
        // rather than the fragment.
        updateTitle();
        ((DelayedViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new ObserverWrapper(5,
                new UiActionLambda(1, this, ComponentImpl.class, "updatePreferences",
                        "updatePreferences(Lar/zalvilin/core/data/database/entities/Channel;)V", 0, 0, 21)));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(getPreferenceContext());
        screen.setTitle(getString(R.string.video_decoder_priority));
        setPreferenceScreen(screen);
        // These three keys must match the ones onPreferenceTapped compares, and a renamed key has
        // to change in both places.
        NativeBridge.addPreference(this, "videoDecoderPriorityDefault", getString(R.string.str008c), null, null, false, 0, 240);
        NativeBridge.addPreference(this, "videoDecoderPriorityHardware", getString(R.string.str02ec), null, null, false, 0, 244);
        NativeBridge.addPreference(this, "videoDecoderPrioritySoftware", getString(R.string.str03ba), null, null, false, 0, 244);
        NativeBridge.setLoading(this, false);
    }

    /** The channel is gone (its row was deleted): its settings screen closes. */
    public final void reset() {
        MainNavigationKt.closeRecordingsScreen(this);
    }
}
