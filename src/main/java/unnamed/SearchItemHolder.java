package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * A recent query of the search screen (SearchAdapter); a click hands the row to
 * TaskContinuation2 (kind 16), which puts the query in the search field and searches it.
 */
public final class SearchItemHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final TextBinding binding;

    public SearchItemHolder(SearchAdapter adapter, TextBinding binding) {
        super(binding.textView);
        this.adapter = adapter;
        this.binding = binding;
        CustomTextView view = binding.textView;
        ViewUtilsKt.bindClick(adapter.fragment, view, new TaskContinuation2(this, null, 16));
        ViewUtilsKt.setKeyListener(view, null, null, 3);
    }
}
