package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/** The TV guide's text row (layout008f) among the channel rows; its text is set when the row is made. */
public final class ChannelHeaderHolder extends RecyclerView.ViewHolder {
    public final CustomTextView textView;

    public ChannelHeaderHolder(CustomTextView textView) {
        super(textView);
        this.textView = textView;
    }
}
