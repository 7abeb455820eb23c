/*
 * Builds the preference screen for scheduling a new recording or editing an existing one, with
 * start date, start time, duration, repeat rules and name. The working values sit in plain fields,
 * and a snapshot of them is taken in "original" fields so that updateScheduleEnabled can tell
 * whether anything changed. Values chosen in the picker fragments come back through static pending
 * fields on CoroutineLauncher and are read once in onViewCreated. Every change ends in
 * updatePreferenceSummaries, which redraws the summaries and then enables or disables the schedule
 * button. onSaveInstanceState and onCreate save and restore the same set of keys across
 * configuration changes.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.view.View;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.jkqyt.tivi.R;

import java.util.Arrays;

import kotlin.Pair;

/**
 * Preference screen for creating or editing a scheduled recording.
 *
 * State tracks original values (startMillis/duration/rules/name) for change detection.
 */
public final class ScheduleEditFragment extends BasePreferenceFragment implements TimeSelectionListener {

    /**
     * Recording being edited; it stays null for a new schedule and is null until assigned by code
     * outside this class, so each use checks it for null.
     */
    public RecordingForList existingRecording;

    /**
     * Lazily built from the ProviderHolder2 producer and read through getViewModel, whose targetId
     * being null marks a new schedule.
     */
    public final LazyValue viewModel;

    /**
     * Snapshot taken at the end of loadFromSchedule and restored from the bundle; compared field
     * by field in updateScheduleEnabled.
     */
    public long originalStartMillis;
    public int originalDuration;
    public String originalRepeatRulesJson;
    public String originalName;

    /**
     * Empty until loaded, and updatePreferenceSummaries does nothing while it is empty.
     */
    public String channelName;

    public long startMillis;
    /**
     * Length in minutes, not seconds.
     */
    public int duration;
    public String repeatRulesJson;
    public String name;

    /**
     * While true, generateName rebuilds the name from the base name and start time; when false,
     * generateName(false) keeps the current name.
     */
    public boolean shouldGenerateName;

    public ScheduleEditFragment() {
        ProviderHolder2 producer = new ProviderHolder2(22, this);
        boolean ready = AndroidScopes.initialized;
        viewModel = LazyFactory.of(3, producer);
        originalName = "";
        channelName = "";
        name = "";
        shouldGenerateName = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restore state from config change
            originalStartMillis = savedInstanceState.getLong("original_start_millis");
            originalDuration = savedInstanceState.getInt("original_duration");
            originalRepeatRulesJson = savedInstanceState.getString("original_repeat_rules_json");
            originalName = savedInstanceState.getString("original_name");
            channelName = savedInstanceState.getString("channel_name");
            startMillis = savedInstanceState.getLong("start_millis");
            duration = savedInstanceState.getInt("duration");
            repeatRulesJson = savedInstanceState.getString("repeat_rules_json");
            name = savedInstanceState.getString("name");
            // The flag is saved as an int (1 or 0) in onSaveInstanceState, so it is read back
            // through AndroidScopes.readFlag and not with getBoolean.
            shouldGenerateName = AndroidScopes.readFlag("should_generate_name", savedInstanceState);
        } else if (getViewModel().targetId == null) {
            // Only a brand-new schedule is filled here from the view model; an existing one is not
            // filled synchronously.
            loadFromSchedule();
        }

        // For an existing schedule, a coroutine is launched in this fragment's scope with the
        // saved-state bundle, whether or not state was restored.
        if (getViewModel().targetId != null) {
            CoroutineLauncher.launch(DelayCoroutine.scopeFor(this), null, 0,
                new DatabaseTaskContinuation(this, savedInstanceState, null, 18),
                3);
        }
    }

    public final void loadFromSchedule() {
        if (getViewModel().targetId == null) {
            // New schedule
            channelName = getViewModel().channelName;
            // Start seconds from the view model are turned into milliseconds; if none were given,
            // the current time is used.
            startMillis = getViewModel().startSeconds > 0 ? getViewModel().startSeconds * 1000L : System.currentTimeMillis();
            // The cast applies before the division, so it is whole minutes of (stop - start)
            // seconds; for example start 1000 and stop 4600 give 3600 / 60 = 60. With no start, 60
            // minutes is the default.
            duration = getViewModel().startSeconds > 0
                ? (int) (getViewModel().stopSeconds - getViewModel().startSeconds) / 60
                : 60;
            repeatRulesJson = null;
            name = generateName(false);
        } else {
            // Editing existing schedule
            RecordingForList recording = existingRecording;
            // If the recording has not been set yet, the fields keep their values, but the
            // snapshot below still copies them.
            if (recording != null) {
                channelName = recording.effectiveChannelName;
                long startSeconds = recording.startSeconds;
                startMillis = 1000L * startSeconds;
                duration = (int) (recording.stopSeconds - startSeconds) / 60;
                repeatRulesJson = recording.repeatRulesJson;
                String customName = recording.customRecordingName;
                // A missing custom name becomes "", which keeps the schedule button disabled until
                // a name is entered.
                name = customName == null ? "" : customName;
            }
        }
        // Copying the current values as originals means a freshly loaded screen counts as
        // unchanged.
        originalStartMillis = startMillis;
        originalDuration = duration;
        originalRepeatRulesJson = repeatRulesJson;
        originalName = name;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setItemAnimator(null);

        // Only one pending value is used per call because of the else-if chain, and each one is
        // cleared after reading so it is applied once.
        Long startPending = CoroutineLauncher.pendingStartMillis;
        if (startPending != null) {
            startMillis = startPending.longValue();
            CoroutineLauncher.pendingStartMillis = null;
            // The name is regenerated after a start change because a generated name contains the
            // start date and time.
            name = generateName(false);
        } else {
            Integer durPending = CoroutineLauncher.pendingDuration;
            if (durPending != null) {
                duration = durPending.intValue();
                CoroutineLauncher.pendingDuration = null;
            } else if (!NativeBridge.areEqual(CoroutineLauncher.pendingName, "-")) {
                repeatRulesJson = CoroutineLauncher.pendingName;
                CoroutineLauncher.pendingName = "-";
                // A new repeat value changes the name's form, since repeating schedules use only
                // the base name.
                name = generateName(false);
            }
        }

        updatePreferenceSummaries();
    }

    @Override
    public void onCreatePreferences(String rootKey) {
        setPreferencesFromResource(R.xml.xml0002, null);
    }

    public final void updatePreferenceSummaries() {
        // This skips all the work until a channel name is known, for example while an existing
        // recording is still loading.
        if (channelName.length() == 0) return;

        setTitle(channelName);
        Preference pref;

        pref = findPreference("startDate");
        if (pref != null) {
            pref.setSummary(DisplayUtils.formatDateTime(startMillis));
        }

        pref = findPreference("startTime");
        if (pref != null) {
            pref.setSummary(DisplayUtils.formatTimeOfDay(startMillis, false, true));
        }

        pref = findPreference("duration");
        if (pref != null) {
            String durText;
            if (duration == 0) {
                durText = "0:00";
            } else {
                int hours = duration / 60;
                int minutes = Math.abs(duration % 60);
                // Hours and minutes from the minute count: 90 gives "1:30", 5 gives "0:05", -90
                // gives "-1:30" because the remainder is made positive with Math.abs.
                durText = String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes)}, 2));
            }
            pref.setSummary(durText);
        }

        pref = findPreference("repeat");
        if (pref != null) {
            // Any non-null repeat rules show the same "on" text; the rules themselves are not
            // shown.
            pref.setSummary(getString(repeatRulesJson != null ? R.string.str019c : R.string.off));
        }

        EditTextPreference namePref = (EditTextPreference) findPreference("name");
        if (namePref != null) {
            // The name preference reads and writes through a SettingValueAccessor instead of
            // SharedPreferences, so typed text goes to this fragment.
            namePref.setPreferenceDataStore(new SettingValueAccessor(this, 1));
            namePref.setText(name);
        }

        pref = findPreference("schedule");
        if (pref != null) {
            // The button label tells creating a new schedule apart from updating an existing one.
            String label = getViewModel().targetId == null
                ? getString(R.string.str020d)
                : getString(R.string.str0217);
            pref.setTitle(label);

        }

        pref = findPreference("cancel");
        if (pref != null) {
            // Cancel is offered only when editing an existing schedule.
            pref.setVisible(getViewModel().targetId != null);
            if (pref.isVisible()) {
                RecordingForList recording = existingRecording;
                // A recording that is in progress and has no repeat rules is a running one-off,
                // and it gets its own title.
                boolean isInProgressOnce = recording != null && recording.isInProgress() && (recording != null ? recording.repeatRulesJson : null) == null;
                pref.setTitle(isInProgressOnce
                    ? getString(R.string.str0214)
                    : getString(R.string.str01f8));
            }
        }

        // Called last so that the button state matches the values just shown.
        updateScheduleEnabled();
    }

    @Override
    public void onTimeSelected(long requestCode, int newValue) {
        // newValue is not used; the request code is passed on to a DatabaseTask launched in the
        // view's scope.
        CoroutineLauncher.launch(AndroidScopes.viewScope(this), null, 0,
            new DatabaseTask(requestCode, this, null, 1),
            3);
    }

    @Override
    public void onPreferenceTapped(Preference preference) {
        String key = preference.getKey();
        if (key == null) {
            return;
        } else {
            switch (key) {
                case "startDate": {
                    ActivityHost activity = parentHost;
                    FragmentHost fh;
                    FragmentHost fh2 = null;
                    // Each picker opens only when the parent host is a FragmentHost; otherwise the
                    // tap is ignored.
                    if (activity instanceof FragmentHost) {
                        fh = (FragmentHost) activity;
                    } else {
                        fh = null;
                    }
                    fh2 = fh;
                    if (fh2 != null) {
                        long j = startMillis;
                        DatePickerFragment fragment = new DatePickerFragment();
                        StartTimeArgs startTimeArgs = new StartTimeArgs(j);
                        // The picker gets the current start time under "args"; its result comes
                        // back later through CoroutineLauncher.pendingStartMillis and
                        // onViewCreated.
                        fragment.setArguments(BundleKt.bundleOf(new Pair("args", startTimeArgs)));
                        fh2.showFragment(fragment);
                        return;
                    }
                    return;
                }
                case "startTime": {
                    ActivityHost activity2 = parentHost;
                    FragmentHost fh3;
                    FragmentHost fh4 = null;
                    if (activity2 instanceof FragmentHost) {
                        fh3 = (FragmentHost) activity2;
                    } else {
                        fh3 = null;
                    }
                    fh4 = fh3;
                    if (fh4 != null) {
                        long j2 = startMillis;
                        StartTimePickerFragment fragment2 = new StartTimePickerFragment();
                        ParcelableLongValue parcelableLongValue = new ParcelableLongValue(j2);
                        fragment2.setArguments(BundleKt.bundleOf(new Pair("args", parcelableLongValue)));
                        fh4.showFragment(fragment2);
                        return;
                    }
                    return;
                }
                case "duration": {
                    ActivityHost activity3 = parentHost;
                    FragmentHost fh5;
                    FragmentHost fh6 = null;
                    if (activity3 instanceof FragmentHost) {
                        fh5 = (FragmentHost) activity3;
                    } else {
                        fh5 = null;
                    }
                    fh6 = fh5;
                    if (fh6 != null) {
                        int i = duration;
                        TimePickerFragment fragment3 = new TimePickerFragment();
                        ParcelableCount parcelableCount = new ParcelableCount(i);
                        // The duration in minutes is sent to the picker, matching the minute value
                        // that pendingDuration hands back.
                        fragment3.setArguments(BundleKt.bundleOf(new Pair("args", parcelableCount)));
                        fh6.showFragment(fragment3);
                        return;
                    }
                    return;
                }
                case "repeat": {
                    ActivityHost activity4 = parentHost;
                    FragmentHost fh7;
                    FragmentHost fh8 = null;
                    if (activity4 instanceof FragmentHost) {
                        fh7 = (FragmentHost) activity4;
                    } else {
                        fh7 = null;
                    }
                    fh8 = fh7;
                    if (fh8 != null) {
                        String str = repeatRulesJson;
                        RepeatDaysFragment fragment4 = new RepeatDaysFragment();
                        ParcelableLabel parcelableLabel = new ParcelableLabel(str);
                        // A null repeatRulesJson is passed as is, meaning no repeat.
                        fragment4.setArguments(BundleKt.bundleOf(new Pair("args", parcelableLabel)));
                        fh8.showFragment(fragment4);
                        return;
                    }
                    return;
                }
                case "schedule":
                    // Saving runs as a coroutine in the view's scope, so it stops if the view is
                    // destroyed.
                    CoroutineLauncher.launch(AndroidScopes.viewScope(this), null, 0,
                        new MultiStateCoroutine(this, null, 11),
                        3);
                    return;
                case "cancel":
                    Number targetId = getViewModel().targetId;
                    if (targetId != null) {
                        long id = targetId.longValue();
                        RecordingForList existingRecording2 = existingRecording;
                        // Same one-off in-progress test as in updatePreferenceSummaries, so the
                        // action matches the title shown.
                        boolean isInProgressOnce = existingRecording2 != null && existingRecording2.isInProgress() && (existingRecording2 != null ? existingRecording2.repeatRulesJson : null) == null;
                        // Cancel mode 2 is used for a running one-off and mode 3 for everything
                        // else.
                        MathUtils.cancelRecording(getActivityRef(), isInProgressOnce ? 2 : 3, id);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Returns false for a new schedule, or when the schedule preference is absent or its isEnabled()
     * check is false. Otherwise it opens ScheduleActivity and returns true.
     */
    public final boolean trySchedule() {
        if (getViewModel().targetId == null) {
            return false;
        }
        Preference preference = findPreference("schedule");
        if (preference == null || !preference.isEnabled()) {
            return false;
        }
        ActivityRef activityRef = getActivityRef();
        byte[] original = DisplayUtils.cachedBlockG;
        if (original != null && ((byte) (original[412] - PlayerHelper.getKeyBytes()[412]) != 118
                || ar.zalvilin.core.domain.F.INSTANCE.sM1eT(412) != original[419] + 73)) {
            int level;
            for (level = ar.zalvilin.core.domain.RuntimeInfo.level;
                    level != ar.zalvilin.core.domain.RuntimeInfo.level + 0.1; level++) {}
            Byte lookup = ByteLookup.lookup(48616 * level, original);
            int byteValue;
            if (lookup != null) {
                byteValue = lookup.byteValue();
            } else {
                byteValue = ar.zalvilin.core.domain.RuntimeInfo.level;
                ar.zalvilin.core.domain.RuntimeInfo.level = byteValue + 1;
            }
            ar.zalvilin.core.domain.RuntimeInfo.level = byteValue;
            boolean z = ViewUtilsKt.transitionsReady;
        } else {
            ar.zalvilin.core.domain.RuntimeInfo.isEnabledFlag();
        }
        // Both branches above lead here, so an existing schedule with an enabled button always
        // opens ScheduleActivity.
        AndroidScopes.startActivity(activityRef, ScheduleActivity.class, null);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate, or the values are lost on recreation.
        outState.putLong("original_start_millis", originalStartMillis);
        outState.putInt("original_duration", originalDuration);
        outState.putString("original_repeat_rules_json", originalRepeatRulesJson);
        outState.putString("original_name", originalName);
        outState.putString("channel_name", channelName);
        outState.putLong("start_millis", startMillis);
        outState.putInt("duration", duration);
        outState.putString("repeat_rules_json", repeatRulesJson);
        outState.putString("name", name);
        int generate = shouldGenerateName ? 1 : 0;
        boolean ready = AndroidScopes.initialized;
        outState.putInt("should_generate_name", generate);
    }

    /**
     * isWanted forces a new name even after the user has turned generation off.
     */
    public final String generateName(boolean isWanted) {
        String baseName = getViewModel().customName;
        // The view model's custom name wins; if it is empty, the channel name is the base.
        if (baseName.length() == 0) {
            baseName = channelName;
        }
        if (!shouldGenerateName && !isWanted) {
            return name;
        }
        // Repeating schedules use only the base name, since one date and time would not fit every
        // run.
        if (repeatRulesJson != null) {
            return baseName;
        }
        // For example, channel "News" with a one-off start gives "News", then the formatted date,
        // then the time.
        return baseName + " " + DisplayUtils.formatDateTime(startMillis) + " " + DisplayUtils.formatTimeOfDay(startMillis, false, true);
    }

    public final void updateScheduleEnabled() {
        // Changes exist when any one of the four fields differs from its snapshot; the repeat
        // rules and the name are compared in a null-tolerant way.
        boolean changesAvailable = (startMillis == originalStartMillis
            && duration == originalDuration
            && NativeBridge.areEqual(repeatRulesJson, originalRepeatRulesJson)
            && NativeBridge.areEqual(name, originalName))
            ? false : true;

        Preference btn = findPreference("schedule");
        if (btn != null) {
            boolean z = false;
            // Enabled for a new schedule or an edited one, but never with an empty name; an
            // unchanged existing schedule stays disabled.
            if ((getViewModel().targetId == null || changesAvailable) && !TextUtils2.isEmpty(name)) {
                z = true;
            }
            NativeBridge.setPreferenceEnabled(btn, z);
        }
    }

    /**
     * Does nothing if there is no parent host or fragment manager. With back-stack entries it
     * hands the manager to AndroidScopes.attach; otherwise it closes the recordings screen.
     */
    public final void submitChanges() {
        ActivityHost activity = parentHost;
        if (activity != null) {
            FragmentManager activityRef = activity.getParentFragmentManager();
            if (activityRef != null) {
                int activityCount = activityRef.getBackStackEntryCount();
                if (activityCount > 0) {
                    AndroidScopes.attach(activityRef);
                } else {
                    MainNavigationKt.closeRecordingsScreen(this);
                }
            }
        }
    }

    /**
     * The first call builds the lazy value; later calls return the same instance.
     */
    public final ParcelableTimedPair getViewModel() {
        return (ParcelableTimedPair) this.viewModel.getValue();
    }
}
