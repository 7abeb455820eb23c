package unnamed;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One date tile of the programme list's date column (TimelineAdapter, layout0083): the frame and
 * its text view, and the adapter that binds it, whose host the bind reads.
 */
public final class DateViewHolder extends RecyclerView.ViewHolder {
    public final TimelineAdapter adapter;
    public final ViewPair binding;

    public DateViewHolder(TimelineAdapter adapter, ViewPair binding) {
        super((FrameLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
