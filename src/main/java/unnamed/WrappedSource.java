/*
 * RecyclerView holder whose item view is the binding's root view, and which keeps the binding so
 * its views can be reached later.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class WrappedSource extends RecyclerView.ViewHolder {
    public WrappedSource(GridRowBinding binding) {
        super(binding.rootView);
        this.source = binding;
    }

    public final GridRowBinding source;
}
