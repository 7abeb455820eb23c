/*
 * Suspend lambda that runs one SQL statement on an AppDatabase. It binds a flag as 1 or 0 at
 * position 1 and each id at positions 2 onward, then steps the statement once and closes it.
 * invoke builds a fresh copy through create, with the database as scope, and runs invokeSuspend at
 * once. label only selects a switch branch, and every branch in create, invoke and invokeSuspend
 * performs the same steps. Any throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import java.util.List;

public final class ListInsertContinuation extends BaseItem implements SuspendFunction2 {
   public Object scope;
   public final int label;
   public final String name;
   public final boolean flag;
   public final List ids;

   public ListInsertContinuation(String name, boolean flag, List ids, Continuation completion, int label) {
      super(2, completion);
      this.label = label;
      this.name = name;
      this.flag = flag;
      this.ids = ids;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int i = 2;
         // scope is set by create and must be the database, or compileStatement cannot be reached.
         AppDatabase database = (AppDatabase) scope;
         switch(label) {
            case 0: {
               ResultChecks.checkResult(result);
               SqlStatement statement = database.compileStatement(name);
               try {
                  // The value comes first and the index second. With flag true and ids [7, 9],
                  // this binds 1 at 1, 7 at 2 and 9 at 3. An empty list binds only the flag.
                  statement.bindLong(flag ? 1L : 0L, 1);
                  // Each element must be a Number; any other type throws ClassCastException, which
                  // is rethrown.
                  for (Number id : (List<Number>) ids) {
                     statement.bindLong(id.longValue(), i);
                     ++i;
                  }

                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return UnitValue.INSTANCE;
            }
            case 1: {
               ResultChecks.checkResult(result);
               SqlStatement statement = database.compileStatement(name);
               try {
                  statement.bindLong(flag ? 1L : 0L, 1);
                  for (Number id : (List<Number>) ids) {
                     statement.bindLong(id.longValue(), i);
                     ++i;
                  }

                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return UnitValue.INSTANCE;
            }
            default: {
               ResultChecks.checkResult(result);
               SqlStatement statement = database.compileStatement(name);
               try {
                  statement.bindLong(flag ? 1L : 0L, 1);
                  for (Number id : (List<Number>) ids) {
                     statement.bindLong(id.longValue(), i);
                     ++i;
                  }

                  statement.moveToNext();
               } finally {
                  statement.close();
               }
               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         // Passes the original throwable on without wrapping it.
         throw rethrow(thrown);
      }
   }

   /**
    * Copies the constructor arguments with the same label and stores value as the scope that
    * invokeSuspend casts to AppDatabase.
    */
   @Override
   public final Continuation create(Continuation completion, Object value) {
      switch(label) {
         case 0: {
            ListInsertContinuation continuation = new ListInsertContinuation(name, flag, ids, completion, 0);
            continuation.scope = value;
            return continuation;
         }
         case 1: {
            ListInsertContinuation continuation = new ListInsertContinuation(name, flag, ids, completion, 1);
            continuation.scope = value;
            return continuation;
         }
         default: {
            ListInsertContinuation continuation = new ListInsertContinuation(name, flag, ids, completion, 2);
            continuation.scope = value;
            return continuation;
         }
      }
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      AppDatabase database = (AppDatabase) value;
      Continuation continuation = (Continuation) completion;
      switch(label) {
         case 0:
            ((ListInsertContinuation) create(continuation, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
         case 1:
            ((ListInsertContinuation) create(continuation, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
         default:
            ((ListInsertContinuation) create(continuation, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
      }
   }

   // Rethrows any throwable without having to declare it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable is thrown as it is. The RuntimeException return
      // type lets callers write it after throw.
      throw (T) thrown;
   }
}
