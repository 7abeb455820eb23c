/*
 * When getData is called, reads from the source's reader at the stored offset and index, passes
 * any IOException to onError with codes 2 and 2, and always returns UnitValue.INSTANCE.
 */
package unnamed;

import java.io.IOException;

public final class LoadTask implements ObjectProvider {
   public final ConnectionController source;
   public final int index;
   public final long offset;

   public LoadTask(final ConnectionController source, final int index, final long offset) {
      this.source = source;
      this.index = index;
      this.offset = offset;
   }

   @Override
   public final Object getData() {
      try {
         this.source.reader.read(this.offset, this.index);
      } catch (IOException e) {
         this.source.onError(2, 2, e);
      }
      return UnitValue.INSTANCE;
   }
}
