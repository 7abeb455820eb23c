/*
 * Preference screen that lists recordings and routes taps on them. The screen is created empty.
 * Once the view exists, the view model's recordings LiveData is observed and the result is turned
 * into preferences through addRecordingsWithStatus, with one category header per non-empty status.
 * A tap either opens the schedule editor for a new or existing recording, or hands off to the full
 * recordings list.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.ViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

public final class RecordingsSettingsFragment2 extends BasePreferenceFragment{
	public final LazyValue recordingArgs;
	public final LazyValue recordingsViewModel;

	public RecordingsSettingsFragment2() {
		// Both values are created lazily, so the view model and the arguments are only built on
		// first getValue.
		ViewModelSupplier10 supplier = new ViewModelSupplier10(this, 0);
		boolean enabled = FeatureFlags.enabled;
		this.recordingArgs = LazyFactory.create(3, supplier);
		this.recordingsViewModel = LazyFactory.create(3, new ViewModelSupplier10(this, 1));
	}

	@Override // BasePreferenceFragment
	public final void onPreferenceTapped(Preference preference) {
		String key = preference.getKey();
		// Two fixed keys are matched first; every other key is treated as a recording id.
		if (Equality.areEqual(key, "newRecording")) {
			ActivityHost activityHost = this.host;
			FragmentHost hostAsFragment = null;
			// Navigation needs a FragmentHost; with any other host the tap does nothing.
			if (activityHost instanceof FragmentHost) {
				hostAsFragment = (FragmentHost) activityHost;
			}
			if (hostAsFragment != null) {
				LazyValue recordingArgs = this.recordingArgs;
				// Prefills a new schedule from the lazily read arguments, with a null target id
				// meaning a new recording.
				hostAsFragment.navigate(scheduleEditor(((ParcelableRange) recordingArgs.getValue()).channel, ((ParcelableRange) recordingArgs.getValue()).title, ((ParcelableRange) recordingArgs.getValue()).description, ((ParcelableRange) recordingArgs.getValue()).startTime, ((ParcelableRange) recordingArgs.getValue()).endTime, null));
			}
		} else if (Equality.areEqual(key, "allRecordings")) {
			HostActivity hostActivity = getHostActivity();
			if (hostActivity != null) {
				FragmentManager activityRef = hostActivity.getActivityRef();
				if (activityRef != null) {
					// An empty bundle is enough, because the result key alone tells the listener
					// to open all recordings.
					Bundle bundle = Bundle.EMPTY;
					activityRef.setFragmentResult("request_key_open_all_recordings", bundle);
				}
			}
			// The screen is closed even when no activity or fragment manager was found.
			MainNavigationKt.closeRecordingsScreen(this);
		} else {
			// Recording preferences use the decimal recordingId as their key, so it parses back to
			// the id here.
			long id = Long.parseLong(preference.getKey());
			ActivityHost recordingHost = this.host;
			FragmentHost hostAsFragment2 = null;
			if (recordingHost instanceof FragmentHost) {
				hostAsFragment2 = (FragmentHost) recordingHost;
			}
			if (hostAsFragment2 != null) {
				// Opens an existing recording: no channel, empty names and zero times, with only
				// the id set.
				hostAsFragment2.navigate(scheduleEditor(null, "", "", 0L, 0L, id));
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		// Turns off item animations for the preference list.
		getListView().setItemAnimator(null);
		androidx.lifecycle.LiveData completer = ((RecordingsSettingsViewModel) this.recordingsViewModel.getValue()).recordings;
		androidx.lifecycle.LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		DispatchingLambda handler = new DispatchingLambda(4, this);
		// Observing with the view's lifecycle owner stops updates once the view is destroyed.
		completer.observe(lifecycleOwner, new ObserverAdapter(10, handler));
	}

	@Override // BasePreferenceFragment
	public final void onCreatePreferences(String key) {
		Context context = getContext();
		// Starts with an empty screen; entries are added later from the observed recordings.
		PreferenceScreen screen = preferenceManager.createPreferenceScreen(context);
		screen.setTitle(getString(R.string.str01fc));
		setPreferenceScreen(screen);
	}

	/**
	 * The recording editor (ScheduleEditFragment) with its ParcelableTimedPair under "args": a new
	 * schedule of a channel's programme, or the recording with targetId.
	 */
	static ScheduleEditFragment scheduleEditor(Long channelId, String channelName, String customName,
			long startSeconds, long stopSeconds, Long targetId) {
		ScheduleEditFragment editor = new ScheduleEditFragment();
		Bundle args = new Bundle();
		// The editor reads all of its inputs from the "args" parcelable.
		args.putParcelable("args", new ParcelableTimedPair(channelId, channelName, customName, startSeconds, stopSeconds, targetId));
		editor.setArguments(args);
		return editor;
	}

	public final void addRecordingsWithStatus(List list, RecordingStatus recordingStatus) {
		// Keeps only the recordings whose status equals the requested one.
		List listFilter = new ArrayList();
		for (Object next : list) {
			if (((RecordingForList) next).status == recordingStatus) {
				listFilter.add(next);
			}
		}
		// A category header is added only when at least one recording matches. In-progress
		// recordings get the ongoing header, and any other status the scheduled one.
		if (!listFilter.isEmpty()) {
			if (recordingStatus == RecordingStatus.IN_PROGRESS) {
				NativeBridge.addCategory(this, "ongoingRecordings", getString(R.string.str0204));
			} else {
				NativeBridge.addCategory(this, "scheduledRecordings", getString(R.string.str020e));
			}
		}
		ArrayList arrayList = new ArrayList(ArrayUtils.collectionSizeOrDefault(listFilter, 10));
		int size = listFilter.size();
		for (int i = 0; i < size; i++) {
			RecordingForList recordingForList = (RecordingForList) listFilter.get(i);
			// Each entry is copied with its title replaced by formatTitleWithTime.
			arrayList.add(RecordingForList.copy(recordingForList, 0L, 0L, recordingForList.formatTitleWithTime(), 28671));
		}
		// Sorted before adding, so preferences appear in comparator order under the category just
		// added.
		List<RecordingForList> sorted = CollectionUtils.sortedWith(arrayList, new SortComparator(6));
		for (RecordingForList recordingForList2 : sorted) {
			String id = String.valueOf(recordingForList2.recordingId);
			String name = recordingForList2.customRecordingName;
			// A recording with no custom name is shown as "-".
			if (name == null) {
				name = "-";
			}
			NativeBridge.addPreference(this, id, name, null, null, false, 0, 252);
		}
	}
}
