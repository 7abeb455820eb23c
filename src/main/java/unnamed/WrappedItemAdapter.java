/*
 * Adapter subclass that only passes its BaseMessage binding to MessageAdapterBase.
 */
package unnamed;

public final class WrappedItemAdapter extends MessageAdapterBase {
   public WrappedItemAdapter(BaseMessage binding) {
      super(binding);
   }
}
