/*
 * Guava CharMatcher for one character. Mode 0 matches only that character, and any other mode
 * matches every character except it. negate switches between the two modes, and toString names
 * them like Guava's is and isNot.
 */
package unnamed;

import com.google.common.base.CharMatcher;

public final class SingleCharMatcher extends CharMatcher {
   public final int mode;
   public final char matchChar;

   public SingleCharMatcher(char match, int mode) {
      this.mode = mode;
      this.matchChar = match;
   }

   @Override
   public final String toString() {
      char match = this.matchChar;
      switch (this.mode) {
         case 0 -> {
            return "CharMatcher.is('" + showCharacter(match) + "')";
         }
         default -> {
            return "CharMatcher.isNot('" + showCharacter(match) + "')";
         }
      }
   }

   @Override
   public final boolean matches(char entity) {
      return switch (this.mode) {
         case 0 -> entity == this.matchChar;
         // Every mode other than 0 inverts the test, not just mode 1.
         default -> entity != this.matchChar;
      };
   }

   @Override
   public final CharMatcher negate() {
      switch (this.mode) {
         case 0 -> {
            // Negating mode 0 gives mode 1 and any other mode gives 0. For example, negating
            // isNot('a') gives is('a').
            return new SingleCharMatcher(this.matchChar, 1);
         }
         default -> {
            return new SingleCharMatcher(this.matchChar, 0);
         }
      }
   }

   /** The char as a Java unicode escape, as Guava's CharMatcher shows it (its helper is private). */
   private static String showCharacter(char c) {
      String hex = "0123456789ABCDEF";
      char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
      for (int i = 0; i < 4; i++) {
         tmp[5 - i] = hex.charAt(c & 0xF);
         c = (char) (c >> 4);
      }
      return String.copyValueOf(tmp);
   }
}
