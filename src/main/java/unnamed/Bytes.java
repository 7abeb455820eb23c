/*
 * Holds a byte array by content. The constructor and copyOf each store their own copy of the
 * input, and toByteArray returns a fresh copy. equals and hashCode compare and hash the bytes, and
 * toString prints them as hex.
 */
package unnamed;

import com.google.crypto.tink.subtle.Hex;

import java.util.Arrays;

public final class Bytes {
   public final byte[] data;

   public static Bytes copyOf(byte[] data) {
      if (data != null) {

         int size;
         // Both branches yield data.length, so the whole input is copied.
         size = data.length > data.length ? data.length : data.length;
         return new Bytes(size, data);
      } else {
         // Null input goes to the error helper; null is returned only if that helper returns
         // normally.
         Errors.nullArgument("data must be non-null");
         return null;
      }
   }

   public Bytes(int size, byte[] data) {
      this.data = new byte[size];
      // Copies the first size bytes, so size must not exceed data.length or arraycopy throws.
      System.arraycopy(data, 0, this.data, 0, size);
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Bytes)) {
         return false;
      } else {
         return Arrays.equals(((Bytes)other).data, this.data);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(this.data);
   }

   @Override
   public final String toString() {
      String bytes = Hex.encode(this.data);
      return "Bytes(" + bytes + ")";
   }

   public final byte[] toByteArray() {
      byte[] clone = new byte[this.data.length];
      System.arraycopy(this.data, 0, clone, 0, this.data.length);
      return clone;
   }
}
