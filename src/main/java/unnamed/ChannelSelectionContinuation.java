/*
 * Suspend lambda bound to a RemindersFragment, taking a View and a continuation, with caseIndex
 * choosing one of two actions. Each call creates a fresh instance and runs its body straight away.
 * Case 0 either dismisses the fragment or opens a confirm dialog for the selected reminder. Any
 * other case opens EPG settings, or goes through a launch helper when parental control requires a
 * PIN.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;

import ar.zalvilin.core.domain.F;
import ar.zalvilin.core.domain.RuntimeInfo;

import java.util.List;

public final class ChannelSelectionContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * 0 selects the reminder action, any other value the settings action; create keeps this choice
     * for each new instance, mapping every nonzero value to 1.
     */
    public final int caseIndex;

    /**
     * Fragment whose binding, activity reference and navigation both actions use.
     */
    public final RemindersFragment host;

    public ChannelSelectionContinuation(RemindersFragment fragment, Continuation emitter, int caseIndex2) {
        super(2, emitter);
        caseIndex = caseIndex2;
        host = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        Continuation emitter = (Continuation) obj2;
        // Each call builds a new instance through create and runs its body at once with Unit as
        // the resume value, then returns Unit; the View is passed to create but not stored.
        return switch (caseIndex) {
            case 0 -> {
                ((ChannelSelectionContinuation) create(emitter, view)).invokeSuspend(UnitValue.INSTANCE);
                yield UnitValue.INSTANCE;
            }
            default -> {
                ((ChannelSelectionContinuation) create(emitter, view)).invokeSuspend(UnitValue.INSTANCE);
                yield UnitValue.INSTANCE;
            }
        };
    }

    @Override
    public final Continuation create(Continuation emitter, Object obj) {
        return switch (caseIndex) {
            case 0 -> new ChannelSelectionContinuation(host, emitter, 0);
            default -> new ChannelSelectionContinuation(host, emitter, 1);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (caseIndex) {
            case 0: {
                // Rethrows when the value passed in holds a failure, before any UI work.
                ResultChecks.throwOnFailure(obj);
                RemindersFragment remindersFragment = host;
                ChainSlot[] chainSlotArr = RemindersFragment.slots;
                // With FeatureFlags.enabled off, the fragment is dismissed instead of acting on a
                // reminder.
                if (!FeatureFlags.enabled) {
                    MainNavigationKt.dismissFragment(remindersFragment);
                } else {
                    androidx.recyclerview.widget.RecyclerView.Adapter adapter = remindersFragment.getBinding().recyclerView.getAdapter();
                    // Only a VodRowAdapter supplies the list; any other adapter, or none, leaves
                    // no selected item.
                    ListAdapterBase listAdapter = adapter instanceof VodRowAdapter ? (VodRowAdapter) adapter : null;
                    List currentList;
                    ChildEvent childEvent;
                    if (listAdapter != null && (currentList = listAdapter.getCurrentList()) != null) {
                        // The item at the RecyclerView's selected position, read through
                        // CollectionUtils.getOrNull.
                        childEvent = (ChildEvent) CollectionUtils.getOrNull(remindersFragment.getBinding().recyclerView.getSelectedPosition(), currentList);
                    } else {
                        childEvent = null;
                    }
                    ReminderItem reminderItem = childEvent instanceof ReminderItem ? (ReminderItem) childEvent : null;
                    if (reminderItem != null) {
                        ReminderForList reminder = reminderItem.reminder;
                        ActivityRef activityRef = remindersFragment.getActivityRef();
                        // The confirm dialog receives only the reminder id, wrapped in a
                        // ParcelableStamp.
                        ParcelableStamp parcelableStamp = new ParcelableStamp(reminder.id);
                        byte[] bArr = DisplayUtils.cachedBlockG;
                        // Integrity check of the cached block against the key bytes
                        if (bArr != null && ((byte) (bArr[412] - PlayerHelper.getKeyBytes()[412]) != 118
                                || F.INSTANCE.sM1eT(412) != bArr[419] + 73)) {
                            int i;
                            // Never terminates: an int cannot equal level + 0.1
                            for (i = RuntimeInfo.level; i != RuntimeInfo.level + 0.1; i++) {
                            }
                            Byte value = ByteLookup.lookup(48616 * i, bArr);
                            int byteValue;
                            if (value != null) {
                                byteValue = value.byteValue();
                            } else {
                                byteValue = RuntimeInfo.level;
                                RuntimeInfo.level = byteValue + 1;
                            }
                            RuntimeInfo.level = byteValue;
                            boolean flag = IntegrityFlags.enabled;
                        } else {
                            RuntimeInfo.isEnabledFlag();
                        }
                        // Reached after either branch of the check above, whenever a reminder is
                        // selected.
                        FeatureFlags.showDialog(activityRef, ConfirmDialogFragment2.class, parcelableStamp);
                    }
                }
                return UnitValue.INSTANCE;
            }
            default: {
                BaseFragment fragment = host;
                // A failure result is rethrown here as well, before the route is chosen.
                ResultChecks.throwOnFailure(obj);
                // When parental control flag 1 is set and isPinEnabled(false) is true, the
                // activity goes through IntRanges.launchSync instead of opening EPG settings
                // directly.
                if (ParentalControl.hasFlag(1) && ParentalControl.isPinEnabled(false)) {
                    IntRanges.launchSync(fragment.getActivityRef(), true, 0, false, null, 28);
                } else {
                    host.openEpgSettingsFragment();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
