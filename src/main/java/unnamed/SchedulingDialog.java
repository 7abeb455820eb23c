package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.jkqyt.tivi.R;

/**
 * Shown when a reminder or a recording is to be scheduled while the system does not let the app
 * set exact alarms (Android 12 on): says so and opens the system screen that allows it.
 */
public final class SchedulingDialog extends DialogHolder {
    private static final String TAG = "SchedulingDialog";

    public static void show(FragmentActivity activity) {
        new SchedulingDialog().show(activity.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setMessage(R.string.exact_alarms_needed)
                .setPositiveButton(R.string.str0229, (dialog, which) -> openAlarmSettings())
                .setNegativeButton(R.string.str003a, null)
                .create();
    }

    private void openAlarmSettings() {
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + requireContext().getPackageName()));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ViewUtilsKt.showShortToastRes(getContext(), R.string.str0479);
        }
    }
}
