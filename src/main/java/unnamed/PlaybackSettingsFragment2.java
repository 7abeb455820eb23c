/*
 * Playback settings screen inflated from an XML preference resource. Between onCreate and
 * onDestroy it is registered as a settings change listener. Each change redraws the rows'
 * summaries, icons, visibility and enabled state through refreshSummaries, and a change to a
 * playback-affecting key also bumps a restart counter. The premium flag from NativeCore enables
 * the setting rows when true and shows the unlock rows when false. Once the view exists, events
 * from the view model's buffer are observed under the view's lifecycle owner.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;

import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.core.domain.AppPreferences;
import ar.zalvilin.core.domain.PrefValueWriter;

import com.jkqyt.tivi.R;

public final class PlaybackSettingsFragment2 extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created lazily; onViewCreated reads it and casts it to NetworkStateListener to reach its
     * event buffer.
     */
    public final LazyValue viewModelDelegate = LazyFactory.create(3, new FactoryDispatcher(22, this));

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Runs for every change, including keys outside the list below and a null key, before the
        // counter filter.
        refreshSummaries();
        // Android passes a null key when the preferences are cleared; that case refreshes the rows
        // but bumps no counter.
        if (key != null) {
            // Only these seven keys fall through to the counter bump; any other key returns here.
            switch (key) {
                case "selectSurroundAudioTrackByDefault":
                case "isTunneledPlaybackEnabled":
                case "playerBufferSize":
                case "amlogicFix":
                case "isAudioPassthroughEnabled":
                case "audioDecoderPriority":
                case "videoDecoderPriority":
                    break;
                default:
                    return;
            }
            AppPreferences appPreferences = AppPreferences.settings;
            // Reads restartPlaybackCounter, adds one and writes it back, so every change to a
            // listed key yields a new revision value.
            BooleanUtils.setValue(BooleanUtils.unwrapLong(((Number) AppPreferences.restartPlaybackCounter.getValue(AppPreferences.$$delegatedProperties[20], appPreferences)).longValue()) + 1L, new PrefValueWriter(8));
        }
    }

    @Override
    public final void onPreferenceTapped(Preference preference) {
        // Only the unlock row is handled here; every other tap is ignored by this method.
        if (Equality.areEqual(preference.getKey(), "playbackUnlockPremium")) {
            MainNavigationKt.dismissFragment(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterListener in onDestroy; keep the two calls balanced.
        AppSettings.settings.registerListener(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AddedLiveData addedLiveData = ((NetworkStateListener) this.viewModelDelegate.getValue()).eventBuffer;
        // The view's lifecycle owner, not the fragment's, ties this subscription to the view built
        // here, which can be recreated while the fragment lives on.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        DispatchingLambda dispatchingLambda = new DispatchingLambda(18, this);
        addedLiveData.observe(viewLifecycleOwner, new ObserverWrapper(23, dispatchingLambda));
    }

    @Override
    public final void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.settings_playback, rootKey);
        // Fills summaries right after inflation so rows show current values before any change
        // arrives.
        refreshSummaries();
    }

    /**
     * Each row is looked up by key and skipped when findPreference returns null, so a key missing
     * from the XML is tolerated.
     */
    public final void refreshSummaries() {
        String str;
        // Premium flag: it is passed to setPreferenceEnabled for each setting row below, while the
        // two upsell rows are visible only when it is false.
        boolean andPrettify = NativeCore.isPremium();
        Preference playerBufferSize = findPreference("playerBufferSize");
        if (playerBufferSize != null) {
            AppSettings appSettings = AppSettings.settings;
            // Stored buffer size 0 to 4 picks a summary string; for example 4 shows the none
            // string.
            switch (appSettings.getPlayerBufferSize()) {
                case 0:
                    str = getString(R.string.str0346);
                    break;
                case 1:
                    str = getString(R.string.str0345);
                    break;
                case 2:
                    str = getString(R.string.str0348);
                    break;
                case 3:
                    str = getString(R.string.str0347);
                    break;
                case 4:
                    str = getString(R.string.none);
                    break;
                default:
                    // An unknown size logs and returns from the whole method, so every row after
                    // this one keeps its old summary, icon and state.
                    Logger2.warn("Unhandled playerBufferSize: " + appSettings.getPlayerBufferSize());
                    return;
            }
            playerBufferSize.setSummary(str);
            NativeBridge.setPreferenceEnabled(playerBufferSize, andPrettify);
            playerBufferSize.setIcon(getHeaderIcon());
        }
        Preference audioDecodePriority = findPreference("audioDecoderPriority");
        if (audioDecodePriority != null) {
            audioDecodePriority.setSummary(ChannelSortingSummary.getAudioDecoderPrioritySummary(this));
            NativeBridge.setPreferenceEnabled(audioDecodePriority, andPrettify);
            audioDecodePriority.setIcon(getHeaderIcon());
        }
        Preference videoDecoderPriority = findPreference("videoDecoderPriority");
        if (videoDecoderPriority != null) {
            videoDecoderPriority.setSummary(ChannelSortingSummary.getVideoDecoderPrioritySummary(this));
            NativeBridge.setPreferenceEnabled(videoDecoderPriority, andPrettify);
            videoDecoderPriority.setIcon(getHeaderIcon());
        }
        Preference autoFrameRate = findPreference("autoFrameRate");
        if (autoFrameRate != null) {
            AppSettings appSettings2 = AppSettings.settings;
            // Off only when both auto frame rate and auto refresh rate are disabled; either one
            // enabled shows the str019c string.
            autoFrameRate.setSummary((!appSettings2.isAutoFrameRateEnabled() && !appSettings2.isAutoRefreshRateEnabled()) ? getString(R.string.off) : getString(R.string.str019c));
            NativeBridge.setPreferenceEnabled(autoFrameRate, andPrettify);
            autoFrameRate.setIcon(getHeaderIcon());
        }
        Preference preference = findPreference("amlogicFix");
        if (preference != null) {
            // Visibility follows device support while enabled still follows the premium flag, so
            // the two can differ.
            preference.setVisible(FeatureFlags.isAmlogicFixSupported());
            NativeBridge.setPreferenceEnabled(preference, andPrettify);
            preference.setIcon(getHeaderIcon());
            AppSettings appSettings3 = AppSettings.settings;
            // Summary reads the amlogicFix setting: true shows str019c, false shows off.
            preference.setSummary(BooleanUtils.unwrapBoolean(((Boolean) AppSettings.amlogicFixDelegate.getValue(AppSettings.$$delegatedProperties[131], appSettings3)).booleanValue()) ? getString(R.string.str019c) : getString(R.string.off));
        }
        Preference preference2 = findPreference("selectSurroundAudioTrackByDefault");
        if (preference2 != null) {
            NativeBridge.setPreferenceEnabled(preference2, andPrettify);
            preference2.setIcon(getHeaderIcon());
        }
        Preference preference3 = findPreference("isAudioPassthroughEnabled");
        if (preference3 != null) {
            NativeBridge.setPreferenceEnabled(preference3, andPrettify);
            preference3.setIcon(getHeaderIcon());
        }
        Preference preference4 = findPreference("isTunneledPlaybackEnabled");
        if (preference4 != null) {
            // Shown only when tunneled playback is flagged as supported.
            preference4.setVisible(((Boolean) FeatureFlags.tunneledPlaybackSupported.getValue()).booleanValue());
            NativeBridge.setPreferenceEnabled(preference4, andPrettify);
            preference4.setIcon(getHeaderIcon());
        }
        Preference useExternalPlayerPref = findPreference("useExternalPlayer");
        if (useExternalPlayerPref != null) {
            useExternalPlayerPref.setSummary(ChannelSortingSummary.getExternalPlayerSummary(this));
            NativeBridge.setPreferenceEnabled(useExternalPlayerPref, andPrettify);
            useExternalPlayerPref.setIcon(getHeaderIcon());
        }
        Preference skipStepsPref = findPreference("skipSteps");
        if (skipStepsPref != null) {
            NativeBridge.setPreferenceEnabled(skipStepsPref, andPrettify);
            skipStepsPref.setIcon(getHeaderIcon());
        }
        Preference playbackPremiumSettingsPref = findPreference("playbackPremiumSettings");
        if (playbackPremiumSettingsPref != null) {
            // Both upsell rows hide once premium is active; the unlock row alone gets the accent
            // icon.
            playbackPremiumSettingsPref.setVisible(!andPrettify);
        }
        Preference playbackUnlockPremiumPref = findPreference("playbackUnlockPremium");
        if (playbackUnlockPremiumPref != null) {
            playbackUnlockPremiumPref.setVisible(!andPrettify);
            playbackUnlockPremiumPref.setIcon(getAccentIcon());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AppSettings.settings.unregisterListener(this);
    }
}
