/*
 * A view holder for one row that shows a ProgramEvent's relative date in a label sized to the
 * device text size, with a divider above every row but the first.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ProgramTextUpdater extends ProgramViewHolder {
   public final ItemDividerBinding binding;
   public final VodRowAdapter controller;

   public ProgramTextUpdater(VodRowAdapter controller, ItemDividerBinding binding) {
      super(binding.rootView);
      this.controller = controller;
      this.binding = binding;
   }

   @Override
   public final void bind(ChildEvent entry, int position, ViewHolderEvent listener) {
      // Binding does nothing when the controller's listener has no root view.
      if (this.controller.listener.rootView == null) {
         return;
      }

      ItemDividerBinding itemBinding = this.binding;
      View divider = itemBinding.divider;
      TextView label = itemBinding.label;
      // Uses the View constants GONE (8) at position 0 or below and VISIBLE (0) for later
      // positions.
      divider.setVisibility(position <= 0 ? 8 : 0);
      label.setText(BaseBrowseFragment.formatRelativeDate(((ProgramEvent)entry).date, false, true));
      label.setTextSize(DeviceProfile.profile.textSize);
   }
}
