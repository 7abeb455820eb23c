/*
 * A continuation that keeps the suspended state of EncoderContext.encode, including its items,
 * text, index and last result. On resumption it marks itself and calls encode again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumableCall extends ContinuationBase {
   public final EncoderContext owner;
   public Object result;
   public int flags;
   public EncoderItem firstItem;
   public Object state;
   public String text;
   public EncoderItem secondItem;
   public int index;

   public ResumableCall(EncoderContext owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as resumed
      this.flags |= Integer.MIN_VALUE;
      return this.owner.encode(null, this);
   }
}
