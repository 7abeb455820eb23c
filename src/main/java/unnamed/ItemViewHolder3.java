package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

/**
 * One row of a track list of the player's settings (PageListAdapter, layout0041): the track's name,
 * the check shown beside the chosen one, and the row itself, which takes the click.
 */
public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final View indicator;
    public final View clickTarget;

    public ItemViewHolder3(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.settings_track_text);
        this.indicator = itemView.findViewById(R.id.settings_track_check);
        this.clickTarget = itemView;
    }
}
