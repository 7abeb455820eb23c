/*
 * Reads a box body of raw bytes. After the base parse it skips 8 bytes, reads the payload and then
 * skips the trailing padding.
 */
package unnamed;

import java.io.IOException;

public final class DataBox extends BaseBox {
   public byte[] data;

   @Override
   public final void parseBody(TaggedHolder holder) throws IOException {
      super.parseBody(holder);

      // Worked in long so a bad size cannot wrap. For example, size 30 with padding 10 gives -4,
      // which is rejected.
      long length = (long) this.size - this.padding - 24;
      if (this.padding < 0 || length < 0 || length > Integer.MAX_VALUE) {
         throw new IOException("Invalid box size: " + this.size + ", padding: " + this.padding);
      }

      this.data = new byte[(int) length];

      holder.skipFully(8);

      byte[] dest = this.data;
      ((ByteInput)holder.second).readFully(dest);
      holder.skipFully(this.padding);
   }
}
