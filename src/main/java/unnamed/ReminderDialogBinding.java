package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jkqyt.tivi.R;

/**
 * The views of the reminder dialog (R.layout.reminder_dialog) that ReminderDialogFragment and
 * PlaybackTimerRefresh fill in: its container, the channel logo, the programme's title, time and
 * start, and the watch, watch-later and close buttons.
 */
public final class ReminderDialogBinding implements ViewBinding {
    public final View container;
    public final ImageView logo;
    public final TextView title;
    public final TextView time;
    public final TextView startsIn;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button closeButton;

    public ReminderDialogBinding(View container, ImageView logo, TextView title, TextView time, TextView startsIn,
                                 Button primaryButton, Button secondaryButton, Button closeButton) {
        this.container = container;
        this.logo = logo;
        this.title = title;
        this.time = time;
        this.startsIn = startsIn;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
    }

    /** Looks up every view under the given root; a missing one is reported by its id. */
    public static ReminderDialogBinding bind(View view) {
        int[] ids = {R.id.reminder_logo, R.id.reminder_title, R.id.reminder_time, R.id.reminder_starts_in,
                R.id.reminder_primary, R.id.reminder_secondary, R.id.reminder_close};
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                Errors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
                return null;
            }
        }
        return new ReminderDialogBinding(view, view.findViewById(R.id.reminder_logo), view.findViewById(R.id.reminder_title),
                view.findViewById(R.id.reminder_time), view.findViewById(R.id.reminder_starts_in),
                view.findViewById(R.id.reminder_primary), view.findViewById(R.id.reminder_secondary),
                view.findViewById(R.id.reminder_close));
    }

    @Override
    public View getRoot() {
        return container;
    }
}
