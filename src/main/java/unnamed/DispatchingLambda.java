/*
 * Turns one int tag and one captured object into a single-argument callback. invoke reads which,
 * casts target to the type that branch expects, and casts the argument to what that branch
 * consumes. Most branches rebuild or refresh a settings or browse screen, test what kind of item
 * sits at a list position, or store or release a handed-in object. Results are UnitValue.INSTANCE,
 * a Boolean, a String, a list or null. Both fields are final and set once, so an instance runs the
 * same branch on every call, and a tag paired with the wrong target type fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;

import androidx.datastore.preferences.SharedPreferencesMigrationKt;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.data.database.TvPlayerDatabase;
import ar.zalvilin.core.data.network.parse.UpdateResult;
import ar.zalvilin.tv.settings.ui.general.RestoreBackupActivity;

import com.jkqyt.tivi.R;

import java.util.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single function object that runs one of many small callbacks, chosen by {@link #which}.
 */
public final class DispatchingLambda implements ResultFunction {
    /**
     * Picks the branch of invoke: 0 to 28 each have their own case, and any other value runs the
     * default branch.
     */
    public final int which;

    /**
     * Captured receiver whose required type depends on which, for example a fragment for screen
     * refreshes, an adapter for position tests, a Mutex for 14 or a database holder for the
     * default branch.
     */
    public final Object target;

    /**
     * Neither argument is checked here, so a target that does not match the tag's cast is only
     * detected inside invoke.
     */
    public DispatchingLambda(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    /**
     * The second argument is not stored (it only tells this form apart from the other); this form
     * always builds the case 14 callback.
     */
    public DispatchingLambda(Mutex dataSourceHolder, Object unused) {
        this.which = 14;
        this.target = dataSourceHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // title is used only by case 12 and z2 only by case 19; both are declared up front so
        // every branch shares one set of locals.
        String title = null;
        boolean z2 = false;
        // unitValue and UnitValue.INSTANCE are the same object; branches return either form
        // interchangeably.
        UnitValue unitValue = UnitValue.INSTANCE;
        Object obj2 = this.target;
        switch (this.which) {
            case 0:
                // Firebase's internal state update has no public counterpart: the result is posted as
                // the new state, without merging it into the old one.
                ((AppStateObserver) obj2).stateHolder.post((UpdateResult) obj);
                return unitValue;
            case 1:
                // The identity test against target means an element that is the collection itself
                // prints as the placeholder, instead of calling the collection's own string
                // conversion again and recursing.
                return obj == ((MatchGroups) obj2) ? "(this Collection)" : String.valueOf(obj);
            case 2:
                ((SettingsAppearanceFragment) obj2).updatePreferences();
                return UnitValue.INSTANCE;
            case 3:
                // The channel queries' argument binding, which ChannelQueries holds.
                ChannelQueries.bindArgs((SqlStatement) obj, (Object[]) obj2);
                return unitValue;
            case 4:
                RecordingsSettingsFragment2 recordingsMenuFragment = (RecordingsSettingsFragment2) obj2;
                // A null recordings value leaves the screen as it is, so the menu is only rebuilt
                // once the view model holds a list.
                List recordings = (List) ((RecordingsSettingsViewModel) recordingsMenuFragment.recordingsViewModel.getValue()).recordings.getValue();
                if (recordings != null) {
                    // Clearing first keeps repeated calls from stacking duplicate entries. The
                    // rebuilt order is the two fixed entries, then in-progress recordings, then
                    // scheduled ones.
                    recordingsMenuFragment.getPreferenceScreen().removeAll();
                    NativeBridge.addPreference(recordingsMenuFragment, "newRecording", recordingsMenuFragment.getString(R.string.str0202), null, null, false, 0, 252);
                    NativeBridge.addPreference(recordingsMenuFragment, "allRecordings", recordingsMenuFragment.getString(R.string.str01f7), null, null, false, 0, 252);
                    recordingsMenuFragment.addRecordingsWithStatus(recordings, RecordingStatus.IN_PROGRESS);
                    recordingsMenuFragment.addRecordingsWithStatus(recordings, RecordingStatus.SCHEDULED);
                }
                return unitValue;
            case 5:
                // Firebase's internal session generator has no public counterpart: a new session gets
                // a random id, as the generator gives one.
                return new SessionData(new SessionDetails(java.util.UUID.randomUUID().toString()), null, null);
            case 6:
                TimestampFormatter timestampFormatter = (TimestampFormatter) obj2;
                // For each set-valued preference, the set is trimmed to just the current formatted
                // timestamp when it already contains it, or the key is dropped when it does not.
                // The number of trimmed keys is then written under TimestampFormatter.key.
                // Example: three set entries, two holding the current stamp, become two
                // single-element sets and one removed key, and the counter key is set to 2.
                PreferencesMap preferencesMap = (PreferencesMap) obj;
                Map copyAsMap = preferencesMap.copyAsMap();
                Map map = preferencesMap.map;
                long j = 0;
                // Entries are read from copyAsMap's result, while removals go to
                // preferencesMap.map and replacements go through putValue.
                for (Map.Entry entry : (Set<Map.Entry>) copyAsMap.entrySet()) {
                    if (entry.getValue() instanceof Set) {
                        PreferenceKey key = (PreferenceKey) entry.getKey();
                        Set value = (Set) entry.getValue();
                        String format = timestampFormatter.format(System.currentTimeMillis());
                        if (!value.contains(format)) {
                            // ensureMutable runs before touching map directly, because this
                            // removal bypasses putValue.
                            preferencesMap.ensureMutable();
                            map.remove(key);
                        } else {
                            // Replace the set with one holding only the current stamp
                            HashSet currentOnly = new HashSet<>(1);
                            Objects.requireNonNull(format);
                            // The set is new and empty, so this add succeeds on the first element
                            // and the error path is not reached with a single format value.
                            if (!currentOnly.add(format)) {
                                ErrorHandler.failWithMessage(format, "duplicate element: ");
                                return null;
                            }
                            preferencesMap.putValue(key, Collections.unmodifiableSet(currentOnly));
                            j += 1;
                        }
                    }
                }
                PreferenceKey key2 = TimestampFormatter.key;
                // With no trimmed keys the counter key is removed rather than stored as 0, so a
                // missing key stands for a zero count.
                if (j == 0) {
                    preferencesMap.ensureMutable();
                    map.remove(key2);
                    return null;
                }
                preferencesMap.putValue(key2, Long.valueOf(j));
                return null;
            case 7:
                HistoryProgramsFragment historyProgramsFragment = (HistoryProgramsFragment) obj2;
                // Any earlier refresh job is cancelled before a new one is launched and stored, so
                // getRefreshJob only ever refers to the latest load.
                historyProgramsFragment.clearState();
                Job disposable2 = historyProgramsFragment.getRefreshJob();
                if (disposable2 != null) {
                    disposable2.cancel(null);
                }
                historyProgramsFragment.setRefreshJob(CoroutineLauncher.launch(AndroidScopes.viewModelScope(historyProgramsFragment), null, 0, new HistoryLoadCoroutine(historyProgramsFragment, null, 1), 3));
                return unitValue;
            case 8:
                // Position predicate: true only when the current list entry at the given index is
                // a HistoryProgramItem.
                Object itemAt = CollectionUtils.getItemAt(((Number) obj).intValue(), ((ActionListAdapter) obj2).getCurrentList());
                return Boolean.valueOf(itemAt instanceof HistoryProgramItem);
            case 9:
                TitleHolder titleHolder = (TitleHolder) obj2;
                String str = titleHolder.title;
                // DataStore's migration of all keys of the shared preferences of that name.
                return Collections.singletonList(SharedPreferencesMigrationKt.SharedPreferencesMigration((Context) obj, str));
            case 10:
                return ((ItemFactory) obj2).createFor(((Number) obj).intValue());
            case 11:
                ((VodDetailsFragment2) obj2).populateActions(false);
                return UnitValue.INSTANCE;
            case 12:
                SortingPreferencesFragment sortingPreferencesFragment = (SortingPreferencesFragment) obj2;
                // A null playlist leaves the screen untouched, and the branch still returns Unit.
                Playlist playlist = (Playlist) ((TimedLoader) sortingPreferencesFragment.viewModel.getValue()).timer.getValue();
                if (playlist != null) {
                    sortingPreferencesFragment.getPreferenceScreen().removeAll();
                    // Maps the sorting ordinal to the key of the matching entry. Example: ordinal
                    // 2 gives "sortingByName", so only that entry gets the selected state icon and
                    // the screen scrolls to it. Ordinals above 4 go to throwUnknown.
                    int ordinal = playlist.movieGroupsSorting.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    if (ordinal != 4) {
                                        ErrorHandler.throwUnknown();
                                        return null;
                                    }
                                    title = "sortingByTime";
                                } else {
                                    title = "sortingManual";
                                }
                            } else {
                                title = "sortingByName";
                            }
                        } else {
                            title = "sortingByPlaylistOrder";
                        }
                    } else {
                        title = "sortingDefault";
                    }
                    NativeBridge.addPreference(sortingPreferencesFragment, "sortingDefault", sortingPreferencesFragment.getString(R.string.str008c), ChannelSortingSummary.summary(sortingPreferencesFragment), sortingPreferencesFragment.getStateIcon(title.equals("sortingDefault")), false, 0, 240);
                    NativeBridge.addPreference(sortingPreferencesFragment, "sortingByPlaylistOrder", sortingPreferencesFragment.getString(R.string.str03be), null, sortingPreferencesFragment.getStateIcon(title.equals("sortingByPlaylistOrder")), false, 0, 244);
                    NativeBridge.addPreference(sortingPreferencesFragment, "sortingByName", sortingPreferencesFragment.getString(R.string.str03bd), null, sortingPreferencesFragment.getStateIcon(title.equals("sortingByName")), false, 0, 244);
                    // The time-based option is only offered when the playlist is not a Stalker
                    // URL.
                    if (!playlist.isStalkerUrl) {
                        NativeBridge.addPreference(sortingPreferencesFragment, "sortingByTime", sortingPreferencesFragment.getString(R.string.str03bb), null, sortingPreferencesFragment.getStateIcon(title.equals("sortingByTime")), false, 0, 244);
                    }
                    NativeBridge.addPreference(sortingPreferencesFragment, "sortingManual", sortingPreferencesFragment.getString(R.string.str03c1), null, sortingPreferencesFragment.getStateIcon(title.equals("sortingManual")), false, 0, 244);
                    // The reorder entry's boolean flag is true only while manual sorting is the
                    // selected mode.
                    NativeBridge.addPreference(sortingPreferencesFragment, "reorderGroups", sortingPreferencesFragment.getString(R.string.str0382), null, null, title.equals("sortingManual"), 0, 236);
                    // Scrolling and refresh come after all entries are added, so the scroll target
                    // key already exists on the screen.
                    sortingPreferencesFragment.scrollToPreference(title);
                    sortingPreferencesFragment.refresh();
                    return UnitValue.INSTANCE;
                }
                return UnitValue.INSTANCE;
            case 13:
                VodBrowseFragment2 vodBrowseFragment2 = (VodBrowseFragment2) obj2;
                vodBrowseFragment2.rebuildList();
                vodBrowseFragment2.getContentFragment().scrollToTop();
                return UnitValue.INSTANCE;
            case 14:
                ((Mutex) obj2).unlock(null);
                return UnitValue.INSTANCE;
            case 15:
                Object itemAt2 = CollectionUtils.getItemAt(((Number) obj).intValue(), ((PlaylistAdapter) obj2).getCurrentList());
                return Boolean.valueOf(itemAt2 instanceof ProgramDataItem);
            case 16:
                ((OtherSettingsFragment) obj2).updatePreferenceVisibility();
                return UnitValue.INSTANCE;
            case 17:
                ((ParentalControlsFragment) obj2).updatePreferences();
                return UnitValue.INSTANCE;
            case 18:
                ((PlaybackSettingsFragment2) obj2).refreshSummaries();
                return UnitValue.INSTANCE;
            case 19:
                MediaListAdapter mediaListAdapter = (MediaListAdapter) obj2;
                // True only when the adapter reports that exact layout resource id as the view
                // type at the given position.
                int itemViewType = mediaListAdapter.getItemViewType(((Number) obj).intValue());
                if (itemViewType == R.layout.layout007f) {
                    z2 = true;
                }
                return Boolean.valueOf(z2);
            case 20:
                PlayerHostFragment playerHostFragment = (PlayerHostFragment) obj2;
                // The panel is hidden before the menu action id is handled, so the action runs
                // with the panel already closed.
                playerHostFragment.setPanelVisible(false);
                playerHostFragment.handleMenuAction(((Number) obj).intValue());
                return unitValue;
            case 21:
                int intValue = ((Number) obj).intValue();
                // The same index reads both names and getItem. Example: 0 gives names[0] + ": " +
                // item 0's title. An index past names' length throws
                // ArrayIndexOutOfBoundsException.
                return ((TitledList) obj2).names[intValue] + ": " + ((TitledList) obj2).getItem(intValue).getTitle();
            case 22:
                ((ProgramInfoFragment) obj2).displayProgram();
                return UnitValue.INSTANCE;
            case 23:
                RecordingsFragment recordingsFragment2 = (RecordingsFragment) obj2;
                recordingsFragment2.clearState();
                Job disposable3 = recordingsFragment2.getPendingJob();
                if (disposable3 != null) {
                    disposable3.cancel(null);
                }
                // Same cancel-then-launch pattern as case 7, so getPendingJob only holds the
                // newest job.
                recordingsFragment2.setPendingJob(CoroutineLauncher.launch(AndroidScopes.viewModelScope(recordingsFragment2), null, 0, new AutoScrollJob(recordingsFragment2, null, 2), 3));
                return unitValue;
            case 24:
                Object itemAt3 = CollectionUtils.getItemAt(((Number) obj).intValue(), ((ChannelListAdapter) obj2).getCurrentList());
                return Boolean.valueOf(itemAt3 instanceof RecordingListItem);
            case 25:
                Object itemAt4 = CollectionUtils.getItemAt(((Number) obj).intValue(), ((VodRowAdapter) obj2).getCurrentList());
                return Boolean.valueOf(itemAt4 instanceof ReminderItem);
            case 26:
                ((RemoteControlSettings) obj2).updatePreferences();
                return UnitValue.INSTANCE;
            case 27:
                RestoreBackupActivity restoreBackupActivity2 = (RestoreBackupActivity) obj2;
                boolean success = ((BackupExtractedEvent) obj).success;
                // Initialization runs before either outcome, so both toasts and the restart or
                // finish see it done.
                ReflectionTypes.ensureInitialized(restoreBackupActivity2.hostContext());
                // On success a short toast is shown and the process restarts. On failure a long
                // toast is shown and only this activity finishes.
                if (success) {
                    ViewUtilsKt.showShortToastRes(restoreBackupActivity2, R.string.str01d6);
                    Machine.restart();
                } else {
                    ViewUtilsKt.showLongToast(restoreBackupActivity2, R.string.str02dc);
                    restoreBackupActivity2.finish();
                }
                return unitValue;
            case 28:
                AppDatabase appDatabase = (AppDatabase) obj;
                // runBlocking holds the calling thread until the coroutine built from the config
                // and the received database completes.
                CoroutineLauncher.runBlocking(new PlayerCoroutineLambda((DatabaseConfig2) obj2, appDatabase, null, 20));
                return unitValue;
            default:
                ((TvPlayerDatabase.DatabaseHolder) obj2).handle = (SupportSQLiteDatabase) obj;
                return UnitValue.INSTANCE;
        }
    }
}
