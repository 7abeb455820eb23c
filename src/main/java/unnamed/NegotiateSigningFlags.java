/*
 * Protocol flags for negotiate signing with values 1 and 2. These are distinct bits, so a mask
 * holding both is 1 | 2 = 3.
 */
package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

public enum NegotiateSigningFlags implements EnumWithValue<NegotiateSigningFlags> {
   SMB2_NEGOTIATE_SIGNING_ENABLED(1L),
   SMB2_NEGOTIATE_SIGNING_REQUIRED(2L);

   public final long value;

   private NegotiateSigningFlags(long value) {
      this.value = value;
   }

   @Override
   public final long getValue() {
      return this.value;
   }
}
