/*
 * Shows a channel's audio decoder priority as three choices and saves the one tapped. A tap
 * launches an EpgRefreshJob in the DelayedViewModel's coroutine scope with the ParcelableRefTime's
 * time and the chosen value, then reloads settings. Once the view exists, each channel the view
 * model's state emits goes to updatePreferences, which marks and scrolls to the matching choice.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import com.jkqyt.tivi.R;

public final class AudioDecoderFragment extends BasePreferenceFragment {
    public final LazyValue refTime;

    public final LazyValue viewModel;

    public AudioDecoderFragment() {
        // The initializer's second argument selects what it builds: 0 for the time holder, 1 for
        // the view model; both are read only through getValue.
        ViewModelInitializer viewModelInitializer = new ViewModelInitializer(this, 0);
        boolean importJobs = AndroidScopes.importJobs;
        this.refTime = LazyFactory.lazy(3, viewModelInitializer);
        this.viewModel = LazyFactory.lazy(3, new ViewModelInitializer(this, 1));
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        Integer num;
        String key = preference.getKey();
        if (key != null) {
            int hashCode = key.hashCode();
            // The hashCode switch only narrows the key; each branch still checks equals, so a key
            // that matches a hash but fails equals falls through to the error report.
            if (hashCode != -1725615473) {
                if (hashCode != -1279422695) {
                    if (hashCode == 1813123930 && key.equals("audioDecoderPriorityHardware")) {
                        // Hardware is sent as 0, Software as 1 and Default as null, the same
                        // encoding updatePreferences compares against.
                        num = 0;
                        DelayedViewModel delayedViewModel = (DelayedViewModel) this.viewModel.getValue();
                        long time = ((ParcelableRefTime) this.refTime.getValue()).time;
                        // getClass throws NullPointerException if the view model resolved to null,
                        // before any job is launched.
                        delayedViewModel.getClass();
                        CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(delayedViewModel), null, 0, new EpgRefreshJob(0, time, null, num), 3);
                        reloadSettings();
                        return;
                    }
                } else if (key.equals("audioDecoderPrioritySoftware")) {
                    num = 1;
                    DelayedViewModel delayedViewModel = (DelayedViewModel) this.viewModel.getValue();
                    long time = ((ParcelableRefTime) this.refTime.getValue()).time;
                    delayedViewModel.getClass();
                    CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(delayedViewModel), null, 0, new EpgRefreshJob(0, time, null, num), 3);
                    reloadSettings();
                    return;
                }
            } else if (key.equals("audioDecoderPriorityDefault")) {
                num = null;
                DelayedViewModel delayedViewModel = (DelayedViewModel) this.viewModel.getValue();
                long time = ((ParcelableRefTime) this.refTime.getValue()).time;
                delayedViewModel.getClass();
                CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(delayedViewModel), null, 0, new EpgRefreshJob(0, time, null, num), 3);
                reloadSettings();
                return;
            }
            // A key that passes a hash check but fails equals ends here; a null key gets the same
            // report below.
            CoroutineErrors.report(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
        }
        CoroutineErrors.report(Strings.concat("Unhandled preference, key: ", preference.getKey()));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observer registered next is bound to the view's lifecycle owner, so updates stop
        // when the view is destroyed.
        updateTitle();
        ((DelayedViewModel) this.viewModel.getValue()).state.observe(getViewLifecycleOwner(), new ObserverWrapper(5, new CompletionHandler(1, this, AudioDecoderFragment.class, "updatePreferences", "updatePreferences(Lar/zalvilin/core/data/database/entities/Channel;)V", 0, 0, 4)));
    }

    /**
     * The channel's audio decoder priority marked among the three options (null Default, 0
     * Hardware, 1 Software), as UiActionLambda kind 21 marks the video decoder's; the state
     * observer reaches it by its name (CompletionHandler kind 4). A missing channel marks nothing.
     */
    public final void updatePreferences(Channel2 channel) {
        if (channel == null) {
            return;
        }
        NativeBridge.setLoading(this, true);
        String[] keys = {"audioDecoderPriorityDefault", "audioDecoderPriorityHardware", "audioDecoderPrioritySoftware"};
        // values lines up with keys by index, so both arrays must keep the same order and a length
        // of three to match the loop bound.
        Integer[] values = {null, 0, 1};
        for (int i = 0; i < 3; i++) {
            boolean selected = CommonUtils.areEqual(channel.audioDecoderPriority, values[i]);
            Preference preference = findPreference(keys[i]);
            // A key missing from the inflated XML gets no icon, yet scrollToPreference below is
            // still called with it when selected.
            if (preference != null) {
                preference.setIcon(getStateIcon(selected));
            }
            if (selected) {
                scrollToPreference(keys[i]);
            }
        }
        refreshUi();
    }

    @Override
    public final void onCreatePreferences(String str) {
        // Inflates the three choices, then passes false to setLoading; updatePreferences passes
        // true when a channel arrives.
        setPreferencesFromResource(R.xml.xml0000, str);
        NativeBridge.setLoading(this, false);
    }
}
