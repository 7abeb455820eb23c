package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

import java.util.List;

/**
 * The search screen's recent queries (SearchQuery rows): a row is the query's text
 * (SearchItemHolder), and picking it searches it again (TaskContinuation2 case 16).
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchItemHolder> {
    public final SearchFragment fragment;
    /** Starts empty, so the list shows nothing until the queries are set. */
    public List items = Lists.EMPTY;

    public SearchAdapter(SearchFragment fragment) {
        this.fragment = fragment;
    }

    public final Object getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final SearchItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A row is a single focusable text view.
        CustomTextView view = new CustomTextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setFocusable(true);
        return new SearchItemHolder(this, new TextBinding(view));
    }

    @Override
    public final void onBindViewHolder(SearchItemHolder holder, int position) {
        holder.binding.textView.setText(((SearchQuery) items.get(position)).query);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
