/*
 * A suspend lambda with three variants chosen by arity. Each variant passes the result to
 * ResultKt.throwOnFailure, calls source.getData(), and returns UnitValue.INSTANCE. invoke makes a
 * fresh instance through create with the given completion, then runs invokeSuspend on it at once
 * with the unit value. Variants 0 and 1 cast the receiver to CoroutineScope; variant 2 casts it to
 * View.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

public final class ViewSuspendLambda extends BaseItem implements SuspendFunction2 {
   // Selects which of the three lambda bodies this instance runs.
   public final int arity;

   /**
    * The same provider is handed to each instance that create builds.
    */
   public final ObjectProvider source;

   public ViewSuspendLambda(ObjectProvider source, Continuation completion, int arity) {
      super(2, completion);
      this.arity = arity;
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int arity = this.arity;
      UnitValue unit = UnitValue.INSTANCE;
      ObjectProvider source = this.source;
      switch(arity) {
      case 0:
         ResultKt.throwOnFailure(result);
         // The value from getData is discarded; the body returns the unit value.
         source.getData();
         return unit;
      case 1:
         ResultKt.throwOnFailure(result);
         source.getData();
         return unit;
      default:
         ResultKt.throwOnFailure(result);
         source.getData();
         return unit;
      }
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      int arity = this.arity;
      UnitValue unit = UnitValue.INSTANCE;
      switch(arity) {
      case 0:
         // A receiver that is not a CoroutineScope makes this cast throw ClassCastException.
         receiver = this.create((Continuation)completion, (CoroutineScope)receiver);
         ((ViewSuspendLambda)receiver).invokeSuspend(unit);
         return unit;
      case 1:
         receiver = this.create((Continuation)completion, (CoroutineScope)receiver);
         ((ViewSuspendLambda)receiver).invokeSuspend(unit);
         return unit;
      default:
         // Variant 2 expects a View receiver instead.
         receiver = this.create((Continuation)completion, (View)receiver);
         ((ViewSuspendLambda)receiver).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object receiver) {
      // The receiver is not stored; only source and arity carry over to the new instance.
      int arity = this.arity;
      ObjectProvider source = this.source;
      switch(arity) {
      case 0:
         return new ViewSuspendLambda(source, completion, 0);
      case 1:
         return new ViewSuspendLambda(source, completion, 1);
      default:
         return new ViewSuspendLambda(source, completion, 2);
      }
   }
}
