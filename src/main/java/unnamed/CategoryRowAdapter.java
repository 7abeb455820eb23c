/*
 * Shows CategoryRow items in one layout. Each holder is created as a ViewArgs around a
 * GridRowBinding, and binding writes the row's title and subtitle into that binding's two text
 * views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

/**
 * The rows of the category filter list (CategoryFilterFragment): each row's title and, under it,
 * its source's details.
 */
public final class CategoryRowAdapter extends ListAdapterBase2 {
    public CategoryRowAdapter(GroupSorter sorter) {
        super(sorter);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items must be CategoryRow; any other item type throws ClassCastException here.
        CategoryRow row = (CategoryRow) this.getItem(position);
        GridRowBinding binding = ((ViewArgs) holder).arguments;
        ((CustomTextView) binding.primaryView).setText(row.title);
        ((CustomTextView) binding.secondaryView).setText(row.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored, so every row gets the same layout; the binding stored here is what
        // onBindViewHolder reads back through arguments.
        return new ViewArgs(GridRowBinding.inflate(inflater, parent));
    }
}
