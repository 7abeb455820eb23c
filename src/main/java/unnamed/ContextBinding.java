/*
 * RecyclerView view holder that keeps a GridRowBinding and uses its root view as the item view.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextBinding extends RecyclerView.ViewHolder {
	public final GridRowBinding source;

	public ContextBinding(GridRowBinding binding) {
		super(binding.rootView);
		this.source = binding;
	}
}
