package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The playback speed list of the player's settings (PageFragment): the chosen speed is given to
 * the player, written under the settings' speed entry, and the popup closes.
 */
public final class ContentAction extends RecyclerView.Adapter<ItemViewHolder3> {
    public static final float[] SPEEDS = {0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 2f};

    public final PageFragment page;

    public ContentAction(PageFragment page) {
        this.page = page;
    }

    /** A speed as the list writes it, e.g. "1.25x". */
    public static String label(float speed) {
        return new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(speed) + "x";
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder3(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout0041, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 holder, int position) {
        float speed = SPEEDS[position];
        Player player = page.pinMarker;
        holder.titleView.setText(label(speed));
        holder.indicator.setVisibility(player != null && player.getPlaybackParameters().speed == speed ? View.VISIBLE : View.INVISIBLE);
        holder.clickTarget.setOnClickListener(v -> {
            Player current = page.pinMarker;
            if (current != null) {
                current.setPlaybackSpeed(speed);
            }
            ((String[]) page.sectionHolder.values)[0] = label(speed);
            page.dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return SPEEDS.length;
    }
}
