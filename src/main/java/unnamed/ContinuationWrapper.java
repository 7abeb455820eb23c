/*
 * Holds the resume state for SeriesSyncer.saveSeriesList. On resume it stores the result, sets
 * label's top bit and calls saveSeriesList again with itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationBase {
   public final SeriesSyncer owner;
   public Object result;
   public int label;

   public ContinuationWrapper(SeriesSyncer owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | -2147483648;
      return SeriesSyncer.saveSeriesList(this.owner, this);
   }
}
