/*
 * Owns an Inflater in raw deflate mode, with no zlib header or checksum, and releases its native
 * resources when closed. After close the inflater cannot be used.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {
   public final Inflater inflater = new Inflater(true);

   @Override
   public final void close() {
      this.inflater.end();
   }
}
