/*
 * Shows a confirmation alert dialog with a title, a message and two buttons that have no click
 * listeners of their own, and styles it through NativeBridge before returning it. The overridden
 * dismissQuietly makes the dialog non-cancelable and then, only when the host fragment is a
 * RemoteControlSettingsFragment, registers a long series of handler objects in PreferenceValue
 * under small integer keys. Nothing in dismissQuietly closes the dialog itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.jkqyt.tivi.R;

public final class ConfirmDialogFragment3 extends StyledDialogFragment {
    @Override
    public final void dismissQuietly() {
        // Runs before the host check, so the dialog becomes non-cancelable whatever the host is.
        setCancelable(false);
        ActivityHost host = hostFragment;
        // The instanceof-or-null expression is non-null only for a RemoteControlSettingsFragment
        // host; a null host or any other type skips every registration below.
        if ((host instanceof RemoteControlSettingsFragment ? (RemoteControlSettingsFragment) host : null) != null) {
            // The getClass result is discarded, but the call still throws NullPointerException if
            // AppSettings.instance is null, before any put runs.
            AppSettings.instance.getClass();
            // Several keys are put more than once (1 three times; 11, 12, 14, 15 and 36 twice
            // each), so the order of these calls decides which handler is put last for those keys.
            PreferenceValue.put(2, new ValueConverter(29));
            PreferenceValue.put(14, new ClickHandler(3));
            PreferenceValue.put(16, new ButtonAction(11));
            PreferenceValue.put(36, new PrefSetterDispatch(5));
            PreferenceValue.put(18, new ButtonAction(5));
            PreferenceValue.put(26, new ButtonAction(8));
            PreferenceValue.put(5, new ButtonAction(2));
            PreferenceValue.put(21, new PrefSetterDispatch(12));
            PreferenceValue.put(3, new ButtonAction(0));
            PreferenceValue.put(22, new PrefSetterDispatch(13));
            PreferenceValue.put(4, new ClickHandler(22));
            PreferenceValue.put(38, new PrefSetterDispatch(7));
            PreferenceValue.put(11, new ButtonAction(4));
            PreferenceValue.put(12, new PrefSetterDispatch(0));
            PreferenceValue.put(7, new ValueConverter(20));
            PreferenceValue.put(6, new ClickHandler(28));
            PreferenceValue.put(13, new ValueConverter(12));
            PreferenceValue.put(14, new ValueConverter(13));
            PreferenceValue.put(1, new ParamSetterFunction(27));
            PreferenceValue.put(17, new ValueConverter(25));
            PreferenceValue.put(20, new ClickHandler(24));
            PreferenceValue.put(36, new ClickHandler(26));
            PreferenceValue.put(11, new ClickHandler(10));
            PreferenceValue.put(12, new ValueConverter(21));
            PreferenceValue.put(35, new ClickHandler(27));
            PreferenceValue.put(15, new ValueConverter(22));
            PreferenceValue.put(9, new ValueConverter(10));
            PreferenceValue.put(1, new ClickHandler(25));
            PreferenceValue.put(1, new ValueConverter(19));
            PreferenceValue.put(15, new ValueConverter(6));
            PreferenceValue.put(10, new ClickHandler(19));
            PreferenceValue.put(8, new ButtonAction(6));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // With null listeners, a button press only closes the dialog, which is the platform's
        // default for AlertDialog buttons.
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setTitle(R.string.str0390).setMessage(R.string.str038f)
                .setPositiveButton(R.string.str022a, null).setNegativeButton(R.string.str003a, null).create();
        // Styling is applied after create() and before the dialog is handed back to the fragment.
        NativeBridge.styleDialog(dialog);
        return dialog;
    }
}
