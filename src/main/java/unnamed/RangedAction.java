package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * One migration of the database schema, from version start to version end.
 */
public abstract class RangedAction extends Migration {
   public final int end;
   public final int start;

   public RangedAction(int start, int end) {
      super(start, end);
      this.start = start;
      this.end = end;
   }

   public abstract Object apply(AppDatabase db, Continuation<? super Unit> continuation);

   /**
    * Room runs a migration outside any coroutine, on the connection it is upgrading; apply waits
    * on nothing, so it runs to its end on this thread.
    */
   @Override
   public void migrate(SQLiteConnection connection) {
      AppDatabase db = AppDatabaseConnection.wrap(connection);
      try {
         BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> apply(db, continuation));
      } catch (InterruptedException e) {
         Thread.currentThread().interrupt();
         throw new IllegalStateException(e);
      }
   }
}
