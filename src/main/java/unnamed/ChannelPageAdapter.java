package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * The TV guide's time menu: a row per jump (TimelineEntry), whose click moves the guide there
 * (TaskContinuation2 case 20, through the guide's deferred action).
 */
public final class ChannelPageAdapter extends RecyclerView.Adapter<PageHolder> {
    public final TvGuideChannelsFragment host;
    public final List<TimelineEntry> items;

    public ChannelPageAdapter(TvGuideChannelsFragment host, List<TimelineEntry> items) {
        this.host = host;
        this.items = items;
    }

    @Override
    public final PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row is a single focusable text view.
        CustomTextView view = new CustomTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setFocusable(true);
        return new PageHolder(this, new TextBinding(view));
    }

    @Override
    public final void onBindViewHolder(PageHolder holder, int position) {
        holder.binding.textView.setText(items.get(position).text);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
