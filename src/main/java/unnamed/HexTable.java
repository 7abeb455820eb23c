package unnamed;

import java.util.Arrays;

/**
 * Maps ASCII characters to digit values: '0'-'9' to 0-9, 'A'-'Z' and 'a'-'z'
 * to 10-35, and every other character to -1.
 */
public abstract class HexTable {
   public static final byte[] HEX_VALUES;

   static {
      // The table covers ASCII only, so callers must keep indexes below 128.
      byte[] flags = new byte[128];
      Arrays.fill(flags, (byte)-1);

      for (int i = 0; i < 10; ++i) {
         int ch = i + 48;
         flags[ch] = (byte)i;
      }

      for (int i = 0; i < 26; ++i) {
         int ch = i + 65;
         byte hex = (byte)(i + 10);
         flags[ch] = hex;
         // Lowercase letters sit 32 above uppercase; 'A' (65) and 'a' (97) both map to 10.
         flags[ch + 32] = hex;
      }

      HEX_VALUES = flags;
   }
}
