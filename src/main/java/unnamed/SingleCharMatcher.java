package unnamed;

public final class SingleCharMatcher extends FastCharMatcher {
   public final int mode;
   public final char matchChar;

   public SingleCharMatcher(char match, int mode) {
      this.mode = mode;
      this.matchChar = match;
      super();
   }

   @Override
   public final String toString() {
      char match = this.matchChar;
      // Mode 0 prints as is(). Every other mode value prints as isNot(), which matches the
      // behaviour of matches().
      switch (this.mode) {
         case 0 -> {
            return "CharMatcher.is('" + BaseCharMatcher.showCharacter(match) + "')";
         }
         default -> {
            return "CharMatcher.isNot('" + BaseCharMatcher.showCharacter(match) + "')";
         }
      }
   }

   @Override
   public final boolean matches(char entity) {
      return switch (this.mode) {
         // Mode 0 matches only the stored char. Any other mode matches every char except the
         // stored one.
         case 0 -> entity == this.matchChar;
         default -> entity != this.matchChar;
      };
   }

   @Override
   public final BaseCharMatcher negate() {
      // The result always has mode 0 or mode 1, so negating twice gives mode 0 or 1 even if this
      // matcher used another value.
      switch (this.mode) {
         case 0 -> {
            return new SingleCharMatcher(this.matchChar, 1);
         }
         default -> {
            return new SingleCharMatcher(this.matchChar, 0);
         }
      }
   }
}
