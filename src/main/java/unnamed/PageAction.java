package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jkqyt.tivi.R;

/**
 * One row of the player settings' main list (PageFragment.Sections): its click opens the list of
 * that row (ClickDispatcher 9), the row's position telling which (0 the playback speed, 1 the
 * audio track).
 */
public final class PageAction extends RecyclerView.ViewHolder {
    public final PageFragment page;
    public final TextView textView;

    public PageAction(PageFragment page, View itemView) {
        super(itemView);
        this.page = page;
        this.textView = itemView.findViewById(R.id.settings_track_text);
        itemView.setOnClickListener(new ClickDispatcher(9, this));
    }

    /** The row's position in the list, which is the entry it stands for; -1 while it has none. */
    public final int getAction() {
        return getBindingAdapterPosition();
    }
}
