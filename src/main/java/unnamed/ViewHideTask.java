/*
 * Runnable that sets one of three views on a player host fragment's binding to View.GONE when run.
 * Kind 0 targets the overlay, kind 1 the controls, and any other kind the panel.
 */
package unnamed;

public final class ViewHideTask implements Runnable {
   public final int kind;
   public final PlayerHostFragment owner;
   public final boolean hidden;

   public ViewHideTask(PlayerHostFragment owner, boolean hidden, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.hidden = hidden;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      boolean hidden = this.hidden;
      PlayerHostFragment owner = this.owner;
      switch (kind) {
         case 0: {
            ChainSlot[] delegatedProperties = PlayerHostFragment.delegatedProperties;
            // Nothing happens if the binding is null when the task runs, or if hidden was true
            // when the task was created.
            if (owner.binding != null && !hidden) {
               owner.getBinding().overlay.setVisibility(8);
            }
            break;
         }
         case 1: {
            ChainSlot[] delegatedProperties = PlayerHostFragment.delegatedProperties;
            if (owner.binding != null && !hidden) {
               owner.getBinding().controls.setVisibility(8);
            }
            break;
         }
         default: {
            ChainSlot[] delegatedProperties = PlayerHostFragment.delegatedProperties;
            if (owner.binding != null && !hidden) {
               owner.getBinding().panel.setVisibility(8);
            }
         }
      }
   }
}
