package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jkqyt.tivi.R;

/**
 * Asks for the parental PIN before a protected part opens. The right PIN starts the unlock window
 * (ParentalControl.isPinEnabled reads it) and goes back to what holds the dialog: a parent
 * fragment as PinResultListener (the group options screen: ChannelScrollListener), else the
 * activity as ActivityCallbacks.onFragmentResult ("a dialog closed with its result"). A plain
 * dialog: no file holds the original's views.
 */
public final class PinDialog extends DialogFragment {
    private static final String TAG = "pin_dialog";

    /** The delegated-property slots that the Java helpers read (this dialog delegates none). */
    public static final ChainSlot[] slots = {};

    /** The PIN field while the dialog has its views. */
    private EditText input;

    /**
     * Shows the dialog in fragmentManager. The call form keeps the Kotlin default mask of its
     * callers: bit 1 set leaves requestCode 0, bit 2 leaves flag false, bit 3 leaves payload null.
     * check asks for the existing PIN; without it the PIN entered becomes the new one (the parental
     * controls screen's "change PIN" and first switch-on).
     */
    public static void show(FragmentManager fragmentManager, boolean check, int requestCode, boolean flag,
            Parcelable payload, int mask) {
        Bundle args = new Bundle();
        args.putBoolean("check", check);
        args.putInt("request_code", (mask & 2) != 0 ? 0 : requestCode);
        args.putBoolean("flag", (mask & 4) == 0 && flag);
        args.putParcelable("payload", (mask & 8) != 0 ? null : payload);
        PinDialog dialog = new PinDialog();
        dialog.setArguments(args);
        dialog.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText input = new EditText(requireContext());
        this.input = input;
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        input.setHint(R.string.str0430);
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.str042f)
                .setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (shown, which) -> shown.cancel())
                .create();
        // The OK button's own listener keeps the dialog open on a wrong PIN.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v ->
                submitPin(input.getText().toString())));
        return dialog;
    }

    /** The PIN typed so far ("" while the dialog has no views). */
    public String getPin() {
        return input != null ? input.getText().toString() : "";
    }

    /**
     * Takes a PIN as the OK button does (ClickDispatcher 6): the new PIN when none is checked, else
     * the unlock when it matches; a wrong one clears the field.
     */
    public void submitPin(String pin) {
        if (!requireArguments().getBoolean("check", true) && !pin.isEmpty()) {
            AppSettings.parentalPin.set(pin);
            onPinEntered();
        } else if (pin.equals(AppSettings.parentalPin.get())) {
            onPinEntered();
        } else if (input != null) {
            input.setText("");
            input.setError(getString(R.string.str042f));
        }
    }

    /** Closed without a PIN: a parent fragment that asked is told, so it shows its stored state again. */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (getParentFragment() instanceof PinResultListener) {
            ((PinResultListener) getParentFragment()).onReset();
        } else if (getParentFragment() instanceof ChannelScrollListener) {
            ((ChannelScrollListener) getParentFragment()).onDismissed();
        }
    }

    private void onPinEntered() {
        AppSettings.longSetting199Pref.set(System.currentTimeMillis());
        Bundle args = requireArguments();
        int requestCode = args.getInt("request_code");
        boolean flag = args.getBoolean("flag");
        Parcelable payload = args.getParcelable("payload");
        Fragment parent = getParentFragment();
        FragmentActivity activity = getActivity();
        dismiss();
        if (parent instanceof PinResultListener) {
            ((PinResultListener) parent).onResult(requestCode, flag, payload);
        } else if (parent instanceof ChannelScrollListener) {
            ((ChannelScrollListener) parent).onConfirmResult(requestCode, flag, payload);
        } else if (parent == null && activity instanceof ActivityCallbacks) {
            ((ActivityCallbacks) activity).onFragmentResult(requestCode, flag, payload);
        }
    }
}
