/*
 * Shows category rows in a RecyclerView: each created holder wraps a freshly inflated
 * GridRowBinding, and binding copies a CategoryRow's title and subtitle into the row's two text
 * views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import ar.zalvilin.tv.base.ui.view.CustomTextView;

public final class ItemAdapter extends ListAdapterBase {

    public ItemAdapter(final GroupSorter groupItem) {
        super(groupItem);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Both casts assume holders come from this adapter's onCreateViewHolder and list items are
        // CategoryRow objects; anything else throws ClassCastException.
        final ViewArgs itemHolder = (ViewArgs) viewHolder;
        final CategoryRow data = (CategoryRow) getItem(position);
        GridRowBinding binding = itemHolder.arguments;
        CustomTextView primaryView = (CustomTextView) binding.primaryView;
        primaryView.setText(data.title);
        CustomTextView secondaryView = (CustomTextView) binding.secondaryView;
        secondaryView.setText(data.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        // The view type argument is ignored, so every row uses the same layout.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        GridRowBinding binding = GridRowBinding.inflate(inflater, viewGroup);
        ViewArgs container = new ViewArgs(binding);
        return container;
    }
}
