/*
 * An IOException that carries only a message string, with no cause.
 */
package unnamed;

import java.io.IOException;

public final class ParseFailureException extends IOException {
   public ParseFailureException(String message) {
      super(message);
   }
}
