/*
 * Continuation state for the suspending createFtsTriggers method. It keeps the value it was
 * resumed with, a resume label and the connection, list and iterator across suspensions. On
 * resumption it hands itself back to createFtsTriggers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class CreateFtsTriggersContinuation extends ContinuationBase {
   public Object result;
   public ConnectionWrapper collector;
   public List source;
   public Iterator iterator;
   public int label;
   public final TvgDatabaseProvider owner;

   public CreateFtsTriggersContinuation(TvgDatabaseProvider provider, ContinuationBase completion) {
      super(completion);
      this.owner = provider;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      TvgDatabaseProvider provider = this.owner;
      // Re-enters createFtsTriggers with this same object, so the saved fields and label let it
      // pick up where it suspended.
      return provider.createFtsTriggers(null, this);
   }
}
