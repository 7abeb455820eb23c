/*
 * Applies a track choice when a dialog row is clicked. It overrides the player's track selection
 * for one track group with the row's track ids and re-enables that track type. For adapter view
 * type 0 it also stores the row title in the fragment's section values. It then closes the dialog.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import java.util.Objects;

public final class DialogButtonListener implements View.OnClickListener {
    public final PageListAdapter host;
    public final Player state;
    public final TrackGroup navigator;
    public final ListItem4 request;

    public DialogButtonListener(PageListAdapter host, Player state, TrackGroup navigator, ListItem4 request) {
        this.host = host;
        this.state = state;
        this.navigator = navigator;
        this.request = request;
    }

    @Override
    public final void onClick(View view) {
        Player controller = this.state;
        // If the player lacks command 29, the click does nothing at all, and the dialog stays
        // open.
        if (controller.isCommandAvailable(29)) {
            TrackSelectionParameters state = controller.getTrackSelectionParameters();
            Objects.requireNonNull(state);
            TrackSelectionParameters.Builder builder = state.buildUpon();
            // Media3 replaces any existing override of the same track type with this one.
            builder.setOverrideForType(new TrackSelectionOverride(navigator, Defaults3.listOrEmpty(request.ids)));
            // Clears the disabled flag for the row's track type, so the override can apply even if
            // that type was turned off.
            builder.setTrackTypeDisabled(request.flags.getType(), false);
            controller.setTrackSelectionParameters(builder.build());
            String text = request.title;
            PageListAdapter adapter = host;
            switch (adapter.viewType) {
                case 0:
                    ((String[]) adapter.fragment.sectionHolder.values)[1] = text;
                    break;
                default:
                    break;
            }
            adapter.fragment.dialog.dismiss();
        }
    }
}
