package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import ar.zalvilin.core.data.database.TvPlayerDatabase;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import java.util.List;
import java.util.Map;

/**
 * Holds the selected channel group and its options, and exposes loaders derived from them.
 */
public final class ChannelGroupController extends ViewModel implements RefreshHolder {
    public boolean isRefreshing;
    public kotlinx.coroutines.Job currentPrebufferJob;
    public final SavedStateHandle savedStateHandle;
    public final MutableStateFlow sortOrderFlow;
    public final MutableStateFlow refreshSignal;
    public final LiveData viewModeFlow;
    public final LiveData guideFlow;
    public final LiveData clearOptionsFlow;
    public final LiveData requestedFiltersFlow;
    public final FlowLoader myProgramsFlow;
    /** The channel list of the selection (ChannelsData), under the name ChannelsListFragment reads. */
    public final LiveData channelsFlow;
    /** The guide's changes, as ChannelsListFragment watches them (reading to check). */
    public final LiveData sessionFlow;
    /** The requested filters, as ChannelsListFragment watches them (reading to check). */
    public final LiveData groupsFlow;
    /** True from a group's selection until its channel list is built (ChannelGroupTransform). */
    public boolean pendingFlag = true;
    /**
     * The reminders and the recordings by channel id, read as the search screen's model reads them
     * (SearchViewModel), for the status icons of the guide's programmes (ProgramTextPresenter).
     */
    public final StreamState reminders = StreamStateKt.buildStreamSource(new MappedListFlow(DataFlowKt.flowOnDispatcher(
            DataFlowKt.createRoomFlow(TvPlayerDatabase.getInstance().reminderDao().db, new String[]{"reminders"}, new DaoObserveQuery(2, null, 28)),
            DispatcherHolder.IO), 9), this, 5000L);
    public final StreamState recordings = StreamStateKt.buildStreamSource(new MappedListFlow(DataFlowKt.flowOnDispatcher(
            DataFlowKt.createRoomFlow(TvPlayerDatabase.getInstance().recordingDao().owner, new String[]{"recordings"},
                    new RecordingQueryCoroutine(TvPlayerDatabase.getInstance().recordingDao(), null, 1)),
            DispatcherHolder.IO), 10), this, 5000L);

    public ChannelGroupController(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        ChannelGroupData storedGroup = (ChannelGroupData) savedStateHandle.get("channel_group");
        // Restores the group saved under "channel_group", falling back to the default group with
        // the flag off and no options.
        this.sortOrderFlow = StateFlowKt.MutableStateFlow(new PreferenceKey(storedGroup == null ? CommonUtils.defaultChannelGroup() : storedGroup, false, java.util.Collections.EMPTY_MAP));
        this.refreshSignal = StateFlowKt.MutableStateFlow(0);
        // Rebuilds whenever the selection or refreshSignal changes (the count only triggers: the
        // selection is passed on, and saved as it passes); each flatMapLatest stage drops work
        // started for the previous value.
        this.viewModeFlow = AndroidScopes.createLoader(FlowOps.flatMapLatest(FlowOps.mapLatest(FlowOps.flatMapLatest(FlowOps.onEach(FlowOps.combine(this.sortOrderFlow, this.refreshSignal, (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (selection, count, completion) -> selection), new SuspendQueryTask(this, null, 4)), new ChannelGroupStep(this, null, 0)), new ChannelGroupTransform(null, this, 1)), new ChannelGroupStep(this, null, 1)), this);
        // Reading the field makes sure the guide is initialized
        ProgramGuide guide = ProgramGuide.INSTANCE;
        this.guideFlow = AndroidScopes.createLoader(ProgramGuide.observeGuide(), this);
        this.clearOptionsFlow = AndroidScopes.createLoader(new PrefsController(PlaylistRepository.observePlaylistCount(), 0), this);
        this.requestedFiltersFlow = AndroidScopes.createLoader(new PrefsController(ChartStates.observeFilters(), 1), this);
        this.myProgramsFlow = AndroidScopes.createLoader(new PrefsController(AppUtils.loadMyPrograms(), 2), this);
        this.channelsFlow = this.viewModeFlow;
        this.sessionFlow = this.guideFlow;
        this.groupsFlow = this.requestedFiltersFlow;
        // Only this loader starts at construction.
        this.myProgramsFlow.startIn(AndroidScopes.viewModelScope(this));
        // The status maps are kept fresh by the model itself, as the rows read them when drawn.
        this.reminders.start(StreamStateKt.defaultStartMode());
        this.recordings.start(StreamStateKt.defaultStartMode());
    }

    /**
     * Bit 2 of mask forces enabled to false and bit 4 replaces options with an empty map. The
     * options are copied before being stored.
     */
    public static void selectChannelGroup(ChannelGroupController controller, ChannelGroupData group, boolean enabled, Map options, int mask) {
        boolean effectiveEnabled = (mask & 2) != 0 ? false : enabled;
        Map effectiveOptions = (mask & 4) != 0 ? java.util.Collections.EMPTY_MAP : options;
        PreferenceKey selection = new PreferenceKey(group, effectiveEnabled, kotlin.collections.MapsKt.toMap(effectiveOptions));
        // An equal selection is not emitted again, so only a changed one waits for a new list.
        if (!selection.equals(controller.sortOrderFlow.getValue())) {
            controller.pendingFlag = true;
        }
        controller.sortOrderFlow.setValue(selection);
        // A prebuffer job belongs to the previous selection, so it is cancelled and cleared.
        kotlinx.coroutines.Job job = controller.currentPrebufferJob;
        if (job != null) {
            job.cancel(null);
        }
        controller.currentPrebufferJob = null;
    }

    public final void requestPrebuffer(List items, int position, int count, Long startTime) {
        kotlinx.coroutines.Job job = this.currentPrebufferJob;
        // With no job yet, the prebuffer task is launched.
        // A completed job ends the request; only selectChannelGroup clears it back to null.
        if (job != null && job.isCompleted()) {
            return;
        }
        this.currentPrebufferJob = CoroutineLauncher.launch(AndroidScopes.viewModelScope(this), null, 0, new PrebufferTask(position, count, items, startTime, null), 3);
    }

    public final void refreshPrebuffers() {
        MutableStateFlow signal;
        Object value;
        // The compare-and-set loop retries until its increment lands, so concurrent calls each
        // count.
        do {
            signal = this.refreshSignal;
        } while (!signal.compareAndSet(value = signal.getValue(), ((Number) value).intValue() + 1));
    }

    @Override
    public final void refresh() {
        // Reloads only myProgramsFlow.
        this.myProgramsFlow.load(AndroidScopes.viewModelScope(this));
    }

    /** Selects the group with the default switches: not forced, no extra options. */
    public final void selectGroup(ChannelGroupData group) {
        selectChannelGroup(this, group, false, java.util.Collections.EMPTY_MAP, 6);
    }
}
