/*
 * Shows the TV guide preference screen and reacts to taps on its entries. Some taps open
 * sub-screens through the parent settings host, one dismisses the fragment, and two start guide
 * work through PlaybackSettings or WorkManager. updateSummaries rebuilds summaries, enabled state,
 * icons and premium-only visibility from AppSettings and NativeCore.isPremium. It runs when
 * preferences are created, on start, and on each shared-preference change while started, because
 * the fragment registers itself as a listener in onStart and removes itself in onStop. The view
 * model's work and trigger LiveData are observed in onViewCreated.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ar.zalvilin.core.data.repositories.UpdateTvGuideWorker;
import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

public final class TvGuideSettingsFragment extends BasePreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * getValue() yields the TvGuideUpdateObserver whose LiveData is observed in onViewCreated and
     * which the tap handlers resolve before starting guide work.
     */
    public final LazyValue viewModel;

    public TvGuideSettingsFragment() {
        FragmentInitializer initializer = new FragmentInitializer(25, this);
        boolean lazyMode = FeatureFlags.importJobs;
        this.viewModel = LazyFactory.create(3, initializer);
    }

    /**
     * Joins the formatted date and the time of day of the same timestamp with one space, for the
     * last-update status summary.
     */
    public static final String formatTimestamp(long timestamp) {
        return StringFormatter.join(DisplayUtils.formatDateTime(timestamp), " ", DisplayUtils.formatTimeOfDay(timestamp, false, true));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any key change refreshes every summary, not just the one tied to the changed key.
        updateSummaries();
    }

    @Override
    public void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key != null) {
            // Matches on the key's hash first, then confirms with equals, so a different key with
            // the same hash falls through to a plain return; a null key does nothing.
            switch (key.hashCode()) {
                case -8451321:
                    if (key.equals("tvGuideUpdateIntervalHours")) {
                        ActivityHost parentFragment = this.parentHost;
                        FragmentHost navigator = null;
                        // Navigation happens only when the parent host is a MainSettingsFragment;
                        // any other host makes the tap a no-op, and the same holds for the other
                        // navigating keys.
                        if (parentFragment instanceof MainSettingsFragment) {
                            navigator = (MainSettingsFragment) parentFragment;
                        }
                        if (navigator != null) {
                            navigator.navigateTo(new TvGuideUpdateIntervalFragment());
                            return;
                        }
                        return;
                    }
                    return;
                case 754724601:
                    if (key.equals("tvGuideUnlockPremium")) {
                        // Tapping the unlock entry dismisses this settings screen.
                        MainNavigationKt.dismissFragment(this);
                        return;
                    }
                    return;
                case 1822660753:
                    if (key.equals("updateTvGuide")) {
                        ((TvGuideUpdateObserver) this.viewModel.getValue()).getClass();
                        PlaybackSettings tvGuideUpdater = PlaybackSettings.INSTANCE;
                        tvGuideUpdater.scheduleTvGuideUpdate(false);
                        return;
                    }
                    return;
                case 2065011902:
                    if (key.equals("tvGuideSources")) {
                        ActivityHost parentFragment = this.parentHost;
                        FragmentHost navigator = null;
                        if (parentFragment instanceof MainSettingsFragment) {
                            navigator = (MainSettingsFragment) parentFragment;
                        }
                        if (navigator != null) {
                            navigator.navigateTo(new RemoteControlSettingsStub());
                            return;
                        }
                        return;
                    }
                    return;
                case -1000169843:
                    if (key.equals("clearTvGuide")) {
                        ((TvGuideUpdateObserver) this.viewModel.getValue()).getClass();
                        PlaybackSettings tvGuideUpdater = PlaybackSettings.INSTANCE;
                        // This uses the same unique name as update work, so the policy REPLACE
                        // decides how it meets a pending update. The tag marks it as a clear
                        // request.
                        OneTimeWorkRequest clearRequest = new OneTimeWorkRequest.Builder(UpdateTvGuideWorker.class)
                                .addTag("tv_guide_clear").build();
                        WorkManager.getInstance(AppContext.get())
                                .enqueueUniqueWork("update_tv_guide_work", ExistingWorkPolicy.REPLACE, clearRequest);
                        return;
                    }
                    return;
                case -1652593213:
                    if (key.equals("daysToKeepTvGuide")) {
                        ActivityHost parentFragment = this.parentHost;
                        FragmentHost navigator = null;
                        if (parentFragment instanceof MainSettingsFragment) {
                            navigator = (MainSettingsFragment) parentFragment;
                        }
                        if (navigator != null) {
                            navigator.navigateTo(new NumberPreferenceFragment());
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here pairs with removal in onStop, so preference changes refresh the screen
        // only while it is started.
        AppSettings.INSTANCE.addPrefsListener(this);
        // Refreshes once on start to pick up changes made while stopped, when no listener was
        // registered.
        updateSummaries();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After base setup, work-status lists are routed to onWorkStatusChanged and trigger values
        // to a SortOptionsFunction bound to this fragment, both tied to getLifecycleOwner() so
        // they stop with that owner.
        super.onViewCreated(view, savedInstanceState);
        ((TvGuideUpdateObserver) this.viewModel.getValue()).updateWorkRequest.observe(getLifecycleOwner(), new ObserverWrapper(20, new UiActionLambda(1, this, TvGuideSettingsFragment.class, "onWorkStatusChanged", "onWorkStatusChanged(Ljava/util/List;)V", 0, 0, 17)));
        ((TvGuideUpdateObserver) this.viewModel.getValue()).updateTrigger.observe(getLifecycleOwner(), new ObserverWrapper(20, new SortOptionsFunction(10, this)));
    }

    @Override
    public void onCreatePreferences(String rootKey) {
        // The preference tree must be inflated before updateSummaries, since findPreference
        // returns null for keys not yet loaded.
        setPreferencesFromResource(R.xml.xml0013, rootKey);
        updateSummaries();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppSettings.INSTANCE.removePrefsListener(this);
    }

    /**
     * Reads premium state once and passes it to NativeBridge.setPreferenceEnabled for the five
     * gated entries, while the premium teaser and unlock entries are shown only when not premium.
     * Each findPreference result is null-checked, so a key absent from the XML is skipped.
     */
    public final void updateSummaries() {
        String str;
        NativeCore primaryLazy = NativeCore.primaryLazy;
        boolean isPremium = NativeCore.isPremium();
        Preference preference = findPreference("tvGuideUpdateIntervalHours");
        if (preference != null) {
            int intervalHours = AppSettings.INSTANCE.getTvGuideUpdateIntervalHours();
            // An interval of 0 shows the "none" string instead of "0".
            if (intervalHours == 0) {
                str = getString(R.string.none);
            } else {
                str = String.valueOf(intervalHours);
            }
            preference.setSummary(str);
            NativeBridge.setPreferenceEnabled(preference, isPremium);
            preference.setIcon(getHeaderIcon());
        }
        Preference preference2 = findPreference("daysToKeepTvGuide");
        if (preference2 != null) {
            String valueOf = String.valueOf(AppSettings.INSTANCE.getDaysToKeepTvGuide());
            preference2.setSummary(valueOf);
            NativeBridge.setPreferenceEnabled(preference2, isPremium);
            preference2.setIcon(getHeaderIcon());
        }
        Preference preference3 = findPreference("shouldStoreProgramDescriptions");
        if (preference3 != null) {
            NativeBridge.setPreferenceEnabled(preference3, isPremium);
            preference3.setIcon(getHeaderIcon());
        }
        Preference preference4 = findPreference("shouldUpdateTvGuideOnPlaylistsChange");
        if (preference4 != null) {
            NativeBridge.setPreferenceEnabled(preference4, isPremium);
            preference4.setIcon(getHeaderIcon());
        }
        Preference preference5 = findPreference("shouldUpdateTvGuideOnAppStart");
        if (preference5 != null) {
            NativeBridge.setPreferenceEnabled(preference5, isPremium);
            preference5.setIcon(getHeaderIcon());
        }
        // getString needs an attached context, so the status summary is skipped while the fragment
        // is detached.
        if (getContext() != null) {
            AppSettings appSettings = AppSettings.INSTANCE;
            appSettings.getClass();
            PrefDelegate lastUpdateTimeDelegate = AppSettings.lastTvGuideUpdateTimePref$delegate;
            ChainSlot[] properties = AppSettings.PROPERTIES;
            // The last update time comes from the delegate at PROPERTIES[10]; a value of 0 is
            // treated as no update yet.
            long j = BooleanUtils.toLong(((Number) lastUpdateTimeDelegate.getValue(properties[10], appSettings)).longValue());
            Preference preference6 = findPreference("latestTvGuideUpdateStatus");
            if (preference6 != null) {
                // Three cases: time 0 shows a dash; otherwise, if the Boolean from properties[12]
                // is true, str03e9 is filled with the int from properties[11] and the formatted
                // time, else str03e8 is filled with the failed-URL string from properties[13] and
                // the formatted time.
                preference6.setSummary(j == 0L ? "—" : BooleanUtils.isTrue(((Boolean) AppSettings.keyHeightDefault$delegate.getValue(properties[12], appSettings)).booleanValue()) ? getString(R.string.str03e9, Integer.valueOf(BooleanUtils.toInt(((Number) AppSettings.keyScaleFactor$delegate.getValue(properties[11], appSettings)).intValue())), formatTimestamp(j)) : getString(R.string.str03e8, BooleanUtils.asString((String) AppSettings.lastTvGuideUpdateFailedUrlPref$delegate.getValue(properties[13], appSettings)), formatTimestamp(j)));
            }
        }
        Preference preference7 = findPreference("tvGuidePremiumSettings");
        if (preference7 != null) {
            preference7.setVisible(!isPremium);
        }
        Preference preference8 = findPreference("tvGuideUnlockPremium");
        if (preference8 != null) {
            preference8.setVisible(!isPremium);
            // Only the unlock entry takes the accent icon; the gated entries above take the header
            // icon.
            preference8.setIcon(getAccentIcon());
        }
    }
}
