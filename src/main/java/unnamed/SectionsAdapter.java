package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The section list of the "My list" screen: one row per section, its name in the row's first
 * line, as the category lists of the movie screens draw their rows (GridRowBinding).
 */
public final class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Read by the list's selection listener (ResumeDispatcher 11) at the selected position. */
    public final List<MyListSection> items;

    public SectionsAdapter(List<MyListSection> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GridRowBinding binding = GridRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        // The binding rides on the row's view, so binding a recycled row finds its views again.
        binding.getRoot().setTag(binding);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridRowBinding binding = (GridRowBinding) holder.itemView.getTag();
        ((TextView) binding.primaryView).setText(items.get(position).titleRes);
        ((TextView) binding.secondaryView).setText(null);
    }
}
