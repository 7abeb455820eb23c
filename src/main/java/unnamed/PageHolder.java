package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * A row of the TV guide's time menu (ChannelPageAdapter); a click hands the row to
 * TaskContinuation2 (kind 20), which moves the guide by the row's entry.
 */
public final class PageHolder extends RecyclerView.ViewHolder {
    public final ChannelPageAdapter adapter;
    public final TextBinding binding;

    public PageHolder(ChannelPageAdapter adapter, TextBinding binding) {
        super(binding.textView);
        this.adapter = adapter;
        this.binding = binding;
        CustomTextView view = binding.textView;
        ViewUtilsKt.bindClick(adapter.host, view, new TaskContinuation2(this, null, 20));
        ViewUtilsKt.setKeyListener(view, null, null, 3);
    }
}
