package unnamed;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * The player's channel list's text row (MediaListAdapter, layout0080): a single text view, which
 * the adapter fills when it creates the row and never binds again.
 */
public final class TextItemViewHolder extends ToolbarViewHolder {
    public final CustomTextView textView;

    public TextItemViewHolder(CustomTextView textView) {
        super(textView);
        this.textView = textView;
    }
}
