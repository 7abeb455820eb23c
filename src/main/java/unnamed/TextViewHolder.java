/*
 * Row holder for a single CustomTextView. On creation it attaches a click action, gated by the
 * parent's enabled flag, and a key listener to that view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public final ClickTarget parent;
    public final TextBinding holder;

    public TextViewHolder(ClickTarget parent, TextBinding holder) {
        super(holder.textView);

        this.parent = parent;
        this.holder = holder;

        final CustomTextView rawRoot = holder.textView;
        ViewUtilsKt.bindClick(parent.enabled, rawRoot, new TaskContinuation2(this, null, 5));
        ViewUtilsKt.setKeyListener(rawRoot, null, null, 3);
    }
}
