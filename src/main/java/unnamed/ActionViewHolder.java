package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * A row of an ActionList: its text view is both the item and the click target; a click hands the
 * row to TaskContinuation2 (kind 9), which runs the row's callback.
 */
public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_DEFAULT = 0;

    public final ActionList parent;
    public final TextBinding binding;

    public ActionViewHolder(ActionList parent, TextBinding binding) {
        super(binding.textView);
        this.parent = parent;
        this.binding = binding;
        CustomTextView view = binding.textView;
        ViewUtilsKt.bindClick(parent.host, view, new TaskContinuation2(this, null, 9));
        ViewUtilsKt.setKeyListener(view, null, null, 3);
    }
}
