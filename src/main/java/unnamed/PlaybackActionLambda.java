/*
 * Runs one of four click actions for an AssignEpgFragment, selected by classId. The actions toggle
 * the channel filter, open voice search or reset filters, show the search field with the keyboard,
 * and start an update for the selected channel. invoke receives the clicked View and a
 * Continuation, create builds a fresh instance with the same fragment and classId, and that
 * instance's invokeSuspend does the work. The first three actions, and the fourth when
 * FeatureFlags.enabled is set, run only when the view model's current SelectedItem exists and its
 * state is not 1.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.IntegrityState;

import java.util.List;

public final class PlaybackActionLambda extends BaseItem implements TwoArgFunction {
    public final int classId;
    public final AssignEpgFragment fragment;

    /**
     * classId selects the action and is copied unchanged into every instance that create builds.
     */
    public PlaybackActionLambda(AssignEpgFragment assignEpgFragment, Continuation emitter, int i) {
        super(2, emitter);
        this.classId = i;
        this.fragment = assignEpgFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        View view = (View) obj;
        ((PlaybackActionLambda) create((Continuation) obj2, view)).invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TvGuideChannelsFragment tvGuideChannelsFragment;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.classId) {
            case 0:
                ResultChecks.checkResult(obj);
                AssignEpgFragment assignEpgFragment = this.fragment;
                ChainSlot[] chainSlotArr = AssignEpgFragment.delegatedProperties;
                SelectedItem selectedItem = (SelectedItem) assignEpgFragment.getViewModel().mutex.getValue();
                // A null selection or state 1 makes the click a no-op; cases 1 and 2 use the same
                // guard.
                if (selectedItem != null && selectedItem.state != 1) {
                    AssignEpgFragment assignEpgFragment2 = this.fragment;
                    // Flips filterOn, then mirrors it onto the host only when the host is a
                    // TvGuideChannelsFragment whose isEnabled differs, so a click that leaves
                    // isEnabled unchanged causes no reload. Turning the filter off also clears the
                    // host's assigned channel ids before the pending-refresh flag is set and
                    // reload runs.
                    boolean z = !assignEpgFragment2.filterOn;
                    assignEpgFragment2.filterOn = z;
                    ActivityHost activityHost = assignEpgFragment2.activityHost;
                    tvGuideChannelsFragment = activityHost instanceof TvGuideChannelsFragment ? (TvGuideChannelsFragment) activityHost : null;
                    if (tvGuideChannelsFragment != null && tvGuideChannelsFragment.isEnabled != z) {
                        tvGuideChannelsFragment.isEnabled = z;
                        if (!z) {
                            tvGuideChannelsFragment.assignedChannelIds.clear();
                        }
                        MainNavigationKt.setPendingRefresh(true);
                        tvGuideChannelsFragment.reload();
                    }
                    // The button is refreshed even when no host reload happened, so it always
                    // reflects the new filterOn.
                    this.fragment.updateFilterButton();
                }
                return unitValue;
            case 1:
                ResultChecks.checkResult(obj);
                AssignEpgFragment assignEpgFragment3 = this.fragment;
                ChainSlot[] chainSlotArr2 = AssignEpgFragment.delegatedProperties;
                SelectedItem selectedItem2 = (SelectedItem) assignEpgFragment3.getViewModel().mutex.getValue();
                if (selectedItem2 != null && selectedItem2.state != 1) {
                    AppSettings appSettings = AppSettings.INSTANCE;
                    appSettings.getClass();
                    // The voice search setting is read through the AppSettings delegate at index
                    // 205; when it is false, this click resets the fragment's filters instead.
                    boolean useVoiceSearch = BooleanUtils.isTrue((Boolean) AppSettings.useVoiceSearch.getValue(AppSettings.delegatedProperties[205], appSettings));
                    if (useVoiceSearch) {
                        HostActivity activity = this.fragment.getActivityRef();
                        byte[] checkBytes = SignatureData.bytes;
                        // On a mismatch the loop below never ends.
                        if (checkBytes != null && ((byte) (checkBytes[412] - ReferenceData.getBytes()[412]) != 118
                                || F.INSTANCE.sM1eT(new Integer(412).intValue()) != checkBytes[419] + 73)) {
                            int i;
                            for (i = IntegrityState.counter; i != IntegrityState.counter + 0.1; i++) {
                            }
                            Byte found = ByteLookup.find(48616 * i, checkBytes);
                            int byteValue;
                            if (found != null) {
                                byteValue = found.byteValue();
                            } else {
                                byteValue = IntegrityState.counter;
                                IntegrityState.counter = byteValue + 1;
                            }
                            IntegrityState.counter = byteValue;
                            boolean ready = ViewUtilsKt.ready;
                        } else {
                            IntegrityState.refresh();
                        }
                        // Opens VoiceSearchActivity from the fragment's host activity, passing
                        // null as the third argument.
                        FeatureFlags.start(activity, VoiceSearchActivity.class, null);
                    } else {
                        this.fragment.resetFilters();
                    }
                }
                return unitValue;
            case 2:
                ResultChecks.checkResult(obj);
                AssignEpgFragment assignEpgFragment4 = this.fragment;
                ChainSlot[] chainSlotArr3 = AssignEpgFragment.delegatedProperties;
                SelectedItem selectedItem3 = (SelectedItem) assignEpgFragment4.getViewModel().mutex.getValue();
                if (selectedItem3 != null && selectedItem3.state != 1) {
                    AssignEpgFragment assignEpgFragment5 = this.fragment;
                    // The search field is made visible before it requests focus, because a hidden
                    // view cannot take focus. The input method manager, when present, is then
                    // asked to show the soft keyboard for it with no flags.
                    assignEpgFragment5.setSearchVisible(true);
                    View view = assignEpgFragment5.getBinding().searchInput;
                    boolean ready = ViewUtilsKt.ready;
                    view.requestFocus();
                    InputMethodManager inputMethodManager = view.getContext().getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(view, 0);
                    }
                }
                return unitValue;
            default:
                ResultChecks.checkResult(obj);
                AssignEpgFragment assignEpgFragment6 = this.fragment;
                ChainSlot[] chainSlotArr4 = AssignEpgFragment.delegatedProperties;
                assignEpgFragment6.getClass();
                // When FeatureFlags.enabled is false the click only dismisses the fragment,
                // without looking at the selection.
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(assignEpgFragment6);
                } else {
                    SelectedItem selectedItem4 = (SelectedItem) assignEpgFragment6.getViewModel().mutex.getValue();
                    if (selectedItem4 != null && selectedItem4.state != 1) {
                        List list = selectedItem4.items;
                        ChannelItem channelItem = (ChannelItem) CollectionUtils.getOrNull(selectedItem4.position, list);
                        if (channelItem != null) {
                            assignEpgFragment6.getBinding().resultsList.requestFocus();
                            XmltvUpdater viewModel = assignEpgFragment6.getViewModel();
                            viewModel.getClass();
                            // Focus moves to the results list first; then an update coroutine for
                            // the chosen channel is launched in the view model's scope.
                            CoroutineLauncher.launch(CoroutineScopeUtils.scopeOf(viewModel), null, 0, new TvGuideUpdateCoroutine2(viewModel, channelItem, null, 1), 3);
                            ValueHolder state = viewModel.mutex;
                            SelectedItem selectedItem5 = (SelectedItem) state.getValue();
                            if (selectedItem5 != null) {
                                // Replaces the selection with a copy that keeps its state and
                                // items but sets both index fields to -1. Every list row is then
                                // notified so it redraws with the cleared selection.
                                state.setValue(new SelectedItem(selectedItem5.state, selectedItem5.items, -1, -1));
                            }
                            ViewUtilsKt.notifyAllItemsChanged(assignEpgFragment6.getBinding().resultsList, null);
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation emitter, Object obj) {
        int i = this.classId;
        AssignEpgFragment assignEpgFragment = this.fragment;
        switch (i) {
            case 0:
                PlaybackActionLambda playbackActionLambda = new PlaybackActionLambda(assignEpgFragment, emitter, 0);
                return playbackActionLambda;
            case 1:
                PlaybackActionLambda playbackActionLambda2 = new PlaybackActionLambda(assignEpgFragment, emitter, 1);
                return playbackActionLambda2;
            case 2:
                PlaybackActionLambda playbackActionLambda3 = new PlaybackActionLambda(assignEpgFragment, emitter, 2);
                return playbackActionLambda3;
            default:
                PlaybackActionLambda playbackActionLambda4 = new PlaybackActionLambda(assignEpgFragment, emitter, 3);
                return playbackActionLambda4;
        }
    }
}
