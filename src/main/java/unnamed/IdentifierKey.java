/*
 * Builds a key from an identifier, its value type and two flags, accepting only an ASCII letter
 * followed by ASCII letters, digits or underscores. Each instance also gets a 64-bit mask with up
 * to five bits set from its identity hash. writeTo and writeAllTo hand values to a Sink tagged
 * with the identifier.
 */
package unnamed;

import java.util.Iterator;

public class IdentifierKey {
   public final long hashBits;
   public final boolean scoped;
   public final boolean enabled;
   public final String identifier;
   public final Class type;

   public IdentifierKey(String identifier, Class type, boolean enabled, boolean scoped) {
      // An empty identifier throws StringIndexOutOfBoundsException here. On a bad first character
      // Logger2.fail runs, and throw null then raises NullPointerException if fail returns.
      char first = identifier.charAt(0);
      if (!('a' <= first && 'z' >= first)) {
         first = identifier.charAt(0);
         if (!('A' <= first && 'Z' >= first)) {
            String startError = "identifier must start with an ASCII letter: " + identifier;
            Logger2.fail(startError);
            throw null;
         }
      }

      int index = 1;

      String message;
      // For example, "a_1" passes, while "a-b" fails at index 1 and "1a" has already failed the
      // first-character check.
      for(int length = identifier.length(); index < length; ++index) {
         char c = identifier.charAt(index);
         if (!('a' <= c && 'z' >= c)) {
            c = identifier.charAt(index);
            if (!('A' <= c && 'Z' >= c)) {
               c = identifier.charAt(index);
               if (!('0' <= c && '9' >= c)) {
                  c = identifier.charAt(index);
                  if (c != '_') {
                     message = "identifier must contain only ASCII letters, digits or underscore: " + identifier;
                     Logger2.fail(message);
                     throw null;
                  }
               }
            }
         }
      }

      this.identifier = identifier;
      this.type = type;
      this.enabled = enabled;
      this.scoped = scoped;
      byte shift = 6;
      long bits = 0L;
      // The identity hash, not the identifier, seeds the mask, so two keys with the same
      // identifier usually get different bits.
      int hash = System.identityHashCode(this);

      // Sets up to five bits, each chosen by the next 6 bits of the identity hash
      long bit;
      for(byte round = 0; round < 5; bits |= bit) {
         // The mask is 63, so each round picks one bit from 0 to 63; if hash & 63 is 5, the bit
         // value 32 is set. A repeated pick sets the same bit again, and the five rounds consume
         // 30 of the 32 hash bits.
         bit = 1L << (hash & (1 << shift) - 1);
         hash >>>= shift;
         ++round;
      }

      this.hashBits = bits;
   }

   @Override
   public final String toString() {
      return this.getClass().getName() + '/' + this.identifier + '[' + this.type.getName() + ']';
   }

   public void writeTo(Object value, Sink sink) {
      sink.accept(value, this.identifier);
   }

   /**
    * Writes the elements in iterator order, each through writeTo, and leaves the iterator
    * exhausted.
    */
   public void writeAllTo(Iterator iterator, Sink sink) {
      while(iterator.hasNext()) {
         Object next = iterator.next();
         this.writeTo(next, sink);
      }

   }
}
