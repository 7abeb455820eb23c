/*
 * Represents the script null value: every NullJsValue equals every other and hashes to 1. It
 * converts to 0.0 and false, prints as "null", and throws IllegalStateException for any method
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NullJsValue implements JsValue {
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         return other instanceof NullJsValue;
      }
   }

   @Override
   public final Iterator keys() {
      // Returns null rather than an empty iterator, so callers enumerating keys must check for
      // null.
      return null;
   }

   @Override
   public final Double toNumber() {
      return 0.0;
   }

   @Override
   public final int hashCode() {
      return 1;
   }

   @Override
   public final Boolean toBoolean() {
      return Boolean.FALSE;
   }

   @Override
   public final JsValue invokeMethod(String name, JsContext environment, ArrayList arguments) {
      throw new IllegalStateException("null has no function ".concat(name));
   }

   @Override
   public final JsValue copy() {
      return this;
   }

   @Override
   public final String toJsString() {
      return "null";
   }
}
