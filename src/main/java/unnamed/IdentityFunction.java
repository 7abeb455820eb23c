package unnamed;

public final class IdentityFunction extends ContinuationBase {

   public IdentityFunction(Emitter completion, Transformable fn) {
      super(completion, fn);
   }

   /**
    * A failure result is rethrown; any other value passes through unchanged.
    */
   @Override
   public final Object invokeSuspend(Object p1) {
      ResultChecks.throwOnFailure(p1);
      return p1;
   }
}
