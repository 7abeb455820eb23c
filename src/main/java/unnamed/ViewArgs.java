package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder that keeps a grid row binding, with the binding's root view as the item
 * view.
 */
public final class ViewArgs extends RecyclerView.ViewHolder {
   public final GridRowBinding arguments;

   public ViewArgs(GridRowBinding arguments) {
      super(arguments.rootView);
      this.arguments = arguments;
   }
}
