/*
 * Runs a leanback guided screen where the user either picks an existing device or names a new one,
 * then starts an activation for it. The device list comes from the DeviceArgs view model.
 * onCreateActions builds rows with fixed ids: 0 and 3 for the two buttons, 100 for the name field,
 * 101 for the new-device choice, 102 for a spacer, 103 for a header, and 104 onward for the
 * devices. Pressing button 0 sends a name and type to ActivationViewModel.activate, sets
 * isInProgress and redraws through refreshUi. onDeviceAdded, fed by LiveData observed in
 * onViewCreated, clears progress and either shows the error or finishes the activity.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.leanback.widget.GuidanceStylist;

import androidx.recyclerview.widget.RecyclerView;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the on-screen state in two fields, isInProgress and errorMessage, which refreshUi turns
 * into description text and row states and which survive recreation through the saved-state
 * bundle.
 */
public final class ActivationFragment extends AbstractDetailsFragment {
    /**
     * True from the call to activate until onDeviceAdded receives an answer; while it is set,
     * refreshUi appends the progress string and runs the fade.
     */
    public boolean isInProgress;
    public final LazyValue activationLazy;
    /**
     * Formatted refusal text, or empty when there is nothing to show; refreshUi appends it only
     * when no activation is running.
     */
    public String errorMessage;
    public final LazyValue viewModelLazy;

    public ActivationFragment() {
        // Creator index 0 yields the device-list view model read by getViewModel; index 1 yields
        // the ActivationViewModel used for activate and cacheByUrl.
        ViewModelCreator9 creator = new ViewModelCreator9(this, 0);
        boolean enabled = FeatureFlags.enabled;
        this.viewModelLazy = LazyFactory.lazy(3, creator);
        this.activationLazy = LazyFactory.lazy(3, new ViewModelCreator9(this, 1));
        // Starting empty keeps the length() check in refreshUi from meeting null before any error
        // arrives.
        this.errorMessage = "";
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is stored as 1 or 0 under is_in_progress and read back in onCreate by
        // FeatureFlags.readBoolean with the same key.
        int inProgress = this.isInProgress ? 1 : 0;
        boolean enabled = FeatureFlags.enabled;
        outState.putInt("is_in_progress", inProgress);
        outState.putString("error_message", this.errorMessage);
    }

    public final DeviceArgs getViewModel() {
        return (DeviceArgs) this.viewModelLazy.getValue();
    }

    // The saved state is read back when the fragment is created, before onViewCreated shows it.
    @Override
    public final void onCreate(Bundle inState) {
        super.onCreate(inState);
        if (inState != null) {
            this.isInProgress = FeatureFlags.readBoolean("is_in_progress", inState);
            this.errorMessage = inState.getString("error_message");
        }
    }

    /**
     * Returns true when any device in the view model's list matches the name by
     * StringChecks.sameText; an empty list gives false.
     */
    public final boolean hasDeviceNamed(String name) {
        List<Device> devices = getViewModel().devices;
        if (devices.isEmpty()) {
            return false;
        }
        for (Device d : devices) {
            if (StringChecks.sameText(d.name, name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onViewCreated(View v, Bundle s) {
        super.onViewCreated(v, s);
        // Drawing first shows any progress or error restored in onCreate before a new event
        // arrives.
        refreshUi();
        AddedLiveData liveData = ((ActivationViewModel) this.activationLazy.getValue()).cacheByUrl;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        CompletionHandler tmp = new CompletionHandler(1, this, ActivationFragment.class, "onDeviceAdded", "onDeviceAdded(Lar/zalvilin/tv/unlock/ui/ActivationViewModel$DeviceAddedEvent;)V", 0, 0, 2);
        // Observing with the view lifecycle owner ends delivery to onDeviceAdded when the view is
        // destroyed.
        liveData.observe(viewLifecycleOwner, new ObserverAdapter(2, tmp));
    }

    /**
     * The back end's answer to activate (observed on the view model's cacheByUrl): the progress
     * ends; a refusal shows its text and code, a device added closes the unlock screen.
     */
    public final void onDeviceAdded(ActivationViewModel.DeviceAddedEvent event) {
        this.isInProgress = false;
        if (event.error != null) {
            this.errorMessage = getString(R.string.str01e4, event.error.getMessage(), event.error.getCode());
            refreshUi();
            return;
        }
        // A device was added, so the screen has done its job and its activity closes.
        this.errorMessage = "";
        requireActivity().finish();
    }

    /**
     * Tries the base name, then the base plus a space and 2, 3 and so on, returning the first one
     * no device has. With devices named X and X 2 and base X, it returns X 3.
     */
    public final String nextDeviceName() {
        String base = FeatureFlags.baseDeviceName(true);
        String candidate;
        int suffix = 1;
        do {
            candidate = suffix == 1 ? base : base + " " + suffix;
            suffix++;
        } while (hasDeviceNamed(candidate));
        return candidate;
    }

    @Override
    public final long getActionState(ActionDescriptor item) {
        return -3L;
    }

    @Override
    public final void onActionClicked(ActionDescriptor item) {
        // Row ids: 0 is the confirm button, 3 is the second button handed to the superclass, and
        // any other id is a list row whose click only updates check states.
        long timestamp = item.timestamp;
        if (timestamp == 0L) {
            ActionDescriptor firstChecked = null;
            for (ActionDescriptor action : this.actions) {
                if (action.isChecked()) {
                    firstChecked = action;
                    break;
                }
            }
            boolean devices = getViewModel().devices.isEmpty();
            // With devices present, a checked device row activates that device; only the
            // new-device row, 101, falls through to the typed name.
            if (!devices) {
                if (firstChecked == null || firstChecked.timestamp != 101L) {
                    if (firstChecked == null) {
                        ViewUtilsKt.showLongToast(requireContext(), R.string.str01ed);
                        return;
                    }
                    // device rows carry ids starting at 104
                    Device device = (Device) CollectionUtils.getOrNull((int) (firstChecked.timestamp - 104L), getViewModel().devices);
                    if (device == null) {
                        return;
                    }
                    // Set before calling activate and redrawn after, so the rows change state and
                    // the progress text appears while waiting.
                    this.isInProgress = true;
                    this.errorMessage = "";
                    ((ActivationViewModel) this.activationLazy.getValue()).activate(device.name, device.type);
                    refreshUi();
                    return;
                }
            }
            // editable row checked (or no devices): activate with the typed name
            String name = getItemText(100L);
            // The name is the current text of row 100; an empty name, or one already used by a
            // device, shows a toast and sends nothing.
            if (name.length() == 0) {
                ViewUtilsKt.showLongToast(requireContext(), R.string.str01e3);
                return;
            }
            if (hasDeviceNamed(name)) {
                ViewUtilsKt.showLongToast(requireContext(), R.string.str01e2);
                return;
            }
            this.isInProgress = true;
            this.errorMessage = "";
            ((ActivationViewModel) this.activationLazy.getValue()).activate(name, "");
            refreshUi();
            return;
        }
        if (timestamp != 3) {
            // Any other row click re-derives whether the name field is usable from the current
            // check state.
            ActionDescriptor editable = findItemById(100L);
            if (editable != null) {
                ActionDescriptor firstChecked = null;
                for (ActionDescriptor action : this.actions) {
                    if (action.isChecked()) {
                        firstChecked = action;
                        break;
                    }
                }
                boolean devices2 = getViewModel().devices.isEmpty();
                boolean checked = devices2 || (firstChecked != null && firstChecked.timestamp == 101L);
                // editable checked iff no devices OR the "new device" row is checked
                editable.setChecked(checked);
                editable.updateFlags(checked ? 32 : 0, 32);
            }
            int idx = 0;
            // Every row is then redrawn, since the change can affect both the field and the choice
            // rows.
            for (ActionDescriptor action2 : this.actions) {
                int i = idx + 1;
                if (idx < 0) {
                    ArrayUtils2.throwIndexOverflow();
                    throw null;
                }
                notifyActionChanged(idx);
                idx = i;
            }
            return;
        }
        // Id 3, the second button, is left to the superclass.
        super.onActionClicked(item);
    }

    @Override
    public final void onCreateActions(ArrayList out) {
        // With no devices, only the name field is shown, prefilled with nextDeviceName, and no
        // header or device rows follow.
        if (getViewModel().devices.isEmpty()) {
            String newDeviceHint = requireContext().getString(R.string.str02c0);
            String defaultName = nextDeviceName();
            if ((0x70 & 1) != 1) {
                ActionDescriptor editable = new ActionDescriptor();
                editable.timestamp = -1L;
                new ArrayList<>();
                editable.timestamp = 100L;
                editable.label = newDeviceHint;
                editable.title = null;
                editable.subtitle = defaultName;
                editable.hint = null;
                editable.icon = null;
                editable.actionType = 2;
                editable.modifiers = 524289;
                editable.dataType = 524289;
                editable.priority = 1;
                editable.inputType = 1;
                editable.flags = 112;
                editable.checkable = 0;
                out.add(editable);
                return;
            }
            StateChecks.fail("Editable actions cannot also be checked");
            return;
        }
        // Fewer than five devices add the new-device choice, the name field and a spacer above the
        // list. At five or more, only the header and existing devices are offered, matching the
        // separate title refreshUi picks for exactly five.
        if (getViewModel().devices.size() < 5) {
            ActionBuilder b101 = new ActionBuilder(requireContext());
            b101.id = 101L;
            b101.setTitle(R.string.str01da);
            b101.setActionType(1);
            b101.setCheckable(true);
            out.add(b101.build());
            String newDeviceHint = requireContext().getString(R.string.str02c0);
            String defaultName = nextDeviceName();
            if ((0x70 & 1) == 1) {
                StateChecks.fail("Editable actions cannot also be checked");
                return;
            }
            ActionDescriptor b100 = new ActionDescriptor();
            b100.timestamp = -1L;
            new ArrayList<>();
            b100.timestamp = 100L;
            b100.label = newDeviceHint;
            b100.title = null;
            b100.subtitle = defaultName;
            b100.hint = null;
            b100.icon = null;
            b100.actionType = 2;
            b100.modifiers = 524289;
            b100.dataType = 524289;
            b100.priority = 1;
            b100.inputType = 1;
            b100.flags = 112;
            b100.checkable = 0;
            out.add(b100);
            // flags: set bit 8, clear bits 16 and 32
            int spacerFlags = ((~8 & 0x70 | 8 & 8) & ~16 | 0 & 0x10) & ~32 | 0 & 0x20;
            ActionDescriptor spacer = new ActionDescriptor();
            spacer.timestamp = -1L;
            new ArrayList<>();
            spacer.timestamp = 102L;
            spacer.label = "";
            spacer.title = null;
            spacer.subtitle = null;
            spacer.hint = null;
            spacer.icon = null;
            spacer.actionType = 0;
            spacer.modifiers = 524289;
            spacer.dataType = 524289;
            spacer.priority = 1;
            spacer.inputType = 1;
            spacer.flags = spacerFlags;
            spacer.checkable = 0;
            out.add(spacer);
        }
        // The header text is formatted with the device count.
        String headerTitle = getString(R.string.str01d9, getViewModel().devices.size());
        // flags: set bit 8, clear bits 16 and 32
        int headerFlags = ((8 & 8 | ~8 & 0x70) & ~16 | 0 & 0x10) & ~32 | 0x20 & 0;
        ActionDescriptor header = new ActionDescriptor();
        header.timestamp = -1L;
        new ArrayList<>();
        header.timestamp = 103L;
        header.label = headerTitle;
        header.title = null;
        header.subtitle = null;
        header.hint = null;
        header.icon = null;
        header.actionType = 0;
        header.modifiers = 524289;
        header.dataType = 524289;
        header.priority = 1;
        header.inputType = 1;
        header.flags = headerFlags;
        header.checkable = 0;
        out.add(header);
        int idx = 0;
        for (Device device : getViewModel().devices) {
            int next = idx + 1;
            if (idx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            String deviceName = device.name;
            ActionDescriptor deviceAction = new ActionDescriptor();
            deviceAction.timestamp = -1L;
            new ArrayList<>();
            // Ids start at 104 and follow list order, which onActionClicked undoes by subtracting
            // 104; the third device gets 106.
            deviceAction.timestamp = idx + 104L;
            deviceAction.label = deviceName;
            deviceAction.title = null;
            deviceAction.subtitle = null;
            deviceAction.hint = null;
            deviceAction.icon = null;
            deviceAction.actionType = 0;
            deviceAction.modifiers = 524289;
            deviceAction.dataType = 524289;
            deviceAction.priority = 1;
            deviceAction.inputType = 1;
            deviceAction.flags = 112;
            // Among the rows built here by hand, only device rows are created checkable; row 101
            // gets checkable from its builder.
            deviceAction.checkable = 1;
            out.add(deviceAction);
            idx = next;
        }
    }

    public final void refreshUi() {
        // The title is chosen by device count: none picks str01dd, exactly five picks str01dc, and
        // any other count picks str01de.
        int size = getViewModel().devices.size();
        int titleRes;
        if (size == 0) {
            titleRes = R.string.str01dd;
        } else if (size != 5) {
            titleRes = R.string.str01de;
        } else {
            titleRes = R.string.str01dc;
        }
        String text = getString(titleRes);
        // Progress text wins over an error, and each is separated from the title by a blank line.
        if (this.isInProgress) {
            text = StringFormatter.join(text, "\n\n", getString(R.string.str01d6));
        } else if (this.errorMessage.length() > 0) {
            text = StringFormatter.join(text, "\n\n", this.errorMessage);
        }
        TextView descriptionView = this.views.getDescriptionView();
        // The description view can be absent, so both calls on it are guarded.
        if (descriptionView != null) {
            descriptionView.setText(text);
        }
        TextView descriptionView2 = this.views.getDescriptionView();
        if (descriptionView2 != null) {
            // Unlimited lines let a long error message show in full.
            descriptionView2.setMaxLines(Integer.MAX_VALUE);
        }
        // rows are disabled while an activation is running
        int idx = 0;
        // Each list row is set checked when idle and unchecked during progress, then redrawn by
        // its position.
        for (ActionDescriptor action : this.actions) {
            idx++;
            int i = idx - 1;
            if (i < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            action.setChecked(!this.isInProgress);
            notifyActionChanged(i);
        }
        int devIdx = 0;
        // The button rows in focusItems get the same treatment, redrawn through listAdapter when
        // it exists.
        for (ActionDescriptor action2 : this.focusItems) {
            int i2 = devIdx + 1;
            if (devIdx < 0) {
                ArrayUtils2.throwIndexOverflow();
                throw null;
            }
            action2.setChecked(!this.isInProgress);
            RecyclerView.Adapter baseListAdapter = this.listAdapter;
            if (baseListAdapter != null) {
                baseListAdapter.notifyItemRangeChanged(devIdx, 1, null);
            }
            devIdx = i2;
        }
        // The fade starts with the progress and is cancelled once idle.
        if (this.isInProgress) {
            startFadeIn();
        } else {
            cancelBackgroundFade();
        }
    }

    @Override
    public final GuidanceStylist.Guidance onCreateGuidance() {
        // Only the title and icon are set here; the empty description is filled in later by
        // refreshUi.
        return new GuidanceStylist.Guidance(getString(R.string.str01db), "", "", ViewUtilsKt.getDrawableOrNull(R.drawable.draw0149, this));
    }

    @Override
    public final void onCreateButtonActions(ArrayList actions) {
        String okTitle = requireContext().getString(R.string.str001d);
        ActionDescriptor okAction = new ActionDescriptor();
        okAction.timestamp = -1L;
        new ArrayList<>();
        // Id 0 makes this button start the activation in onActionClicked.
        okAction.timestamp = 0L;
        okAction.label = okTitle;
        okAction.title = null;
        okAction.subtitle = null;
        okAction.hint = null;
        okAction.icon = null;
        okAction.actionType = 0;
        okAction.modifiers = 524289;
        okAction.dataType = 524289;
        okAction.priority = 1;
        okAction.inputType = 1;
        okAction.flags = 112;
        okAction.checkable = 0;
        actions.add(okAction);
        String secondTitle = requireContext().getString(R.string.str0027);
        ActionDescriptor secondAction = new ActionDescriptor();
        secondAction.timestamp = -1L;
        new ArrayList<>();
        // Id 3 sends this button to the superclass's handling.
        secondAction.timestamp = 3L;
        secondAction.label = secondTitle;
        secondAction.title = null;
        secondAction.subtitle = null;
        secondAction.hint = null;
        secondAction.icon = null;
        secondAction.actionType = 0;
        secondAction.modifiers = 524289;
        secondAction.dataType = 524289;
        secondAction.priority = 1;
        secondAction.inputType = 1;
        secondAction.flags = 112;
        secondAction.checkable = 0;
        actions.add(secondAction);
    }

}
