/*
 * A CancellationException that carries an integer code in a public final field.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CodedCancellationException extends CancellationException {
   public final int code;

   public CodedCancellationException(final int code) {
      this.code = code;
   }
}
