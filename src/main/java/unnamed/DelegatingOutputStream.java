/*
 * Passes every write and close straight to the wrapped stream. The array overload hands the whole
 * slice over in one call instead of using FilterOutputStream's default byte-by-byte loop.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class DelegatingOutputStream extends FilterOutputStream {
   @Override
   public final void close() throws IOException {
      this.out.close();
   }

   @Override
   public final void write(int b) throws IOException {
      this.out.write(b);
   }

   @Override
   public final void write(byte[] data, int offset, int count) throws IOException {
      this.out.write(data, offset, count);
   }

   public DelegatingOutputStream(OutputStream out) {
      super(out);
   }
}
