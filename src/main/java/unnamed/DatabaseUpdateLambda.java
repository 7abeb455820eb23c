/*
 * Runs one single-row SQL UPDATE against an AppDatabase as a Kotlin suspend lambda, with caseIndex
 * choosing among eight table and column pairs. invoke casts its two arguments, calls create to
 * build a fresh copy that carries the same values plus the database, and then runs invokeSuspend
 * on that copy and returns the unit value. invokeSuspend compiles the statement for its case,
 * binds the new value or values first and the row id last, runs the statement, and closes it in a
 * finally block. Any throwable, including a ClassCastException from a mismatched value, leaves
 * through sneakyThrow unchanged.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class DatabaseUpdateLambda extends SuspendLambdaBase implements Function2 {
   /**
    * Null on the instance built by the constructor; only copies made by create get it set, and
    * invokeSuspend casts it to AppDatabase, so invokeSuspend expects to run on such a copy.
    */
   public Object database;
   // Selects which table and column this lambda updates
   public final int caseIndex;
   /**
    * Cast to a DAO, coordinator or loader type in create for most cases, but read in invokeSuspend
    * only by case 2, where it is the last played position in milliseconds.
    */
   public final Object primaryValue;
   /**
    * The value written to the row; in case 2 it is the duration in milliseconds, paired with the
    * position in primaryValue.
    */
   public final Object secondaryValue;
   /**
    * Row id bound to the final placeholder, the one in WHERE id == ?, in every case.
    */
   public final long id;

   /**
    * The base class receives arity 2, matching the two arguments invoke takes: the database and
    * the continuation.
    */
   public DatabaseUpdateLambda(Object primaryValue, Object secondaryValue, long id, Continuation completion, int caseIndex) {
      super(2, completion);
      this.caseIndex = caseIndex;
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.id = id;
   }

   /**
    * Builds a copy bound to the given completion and database; the casts check that the stored
    * values fit the case, so a mismatched value fails here with a ClassCastException.
    */
   @Override
   public final Continuation create(Continuation completion, Object database) {
      // Any index outside 0 to 6 falls to the default branch, whose copy gets index 7; an index of
      // 9, for example, becomes a copy with index 7 that updates the series table.
      switch(this.caseIndex) {
         case 0:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((ChannelDao)this.primaryValue, (DisplayMode)this.secondaryValue, this.id, completion, 0);
               lambda.database = database;
               return lambda;
            }
         case 1:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((FlowCoordinator)this.primaryValue, (DisplayMode)this.secondaryValue, this.id, completion, 1);
               lambda.database = database;
               return lambda;
            }
         case 2:
            {
               // Case 2 is the only case that keeps Long values in both slots: position and
               // duration.
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((Long)this.primaryValue, (Long)this.secondaryValue, this.id, completion, 2);
               lambda.database = database;
               return lambda;
            }
         case 3:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((ProgramDao)this.primaryValue, (LogosPriority)this.secondaryValue, this.id, completion, 3);
               lambda.database = database;
               return lambda;
            }
         case 4:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((ProgramDao)this.primaryValue, (CatchupType)this.secondaryValue, this.id, completion, 4);
               lambda.database = database;
               return lambda;
            }
         case 5:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((PlaybackLoader)this.primaryValue, (DisplayMode)this.secondaryValue, this.id, completion, 5);
               lambda.database = database;
               return lambda;
            }
         case 6:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((PlaybackLoader)this.primaryValue, (RecordingStatus)this.secondaryValue, this.id, completion, 6);
               lambda.database = database;
               return lambda;
            }
         default:
            {
               DatabaseUpdateLambda lambda = new DatabaseUpdateLambda((ChannelLoader2)this.primaryValue, (DisplayMode)this.secondaryValue, this.id, completion, 7);
               lambda.database = database;
               return lambda;
            }
      }
   }

   /**
    * Always returns the unit value after exactly one UPDATE; it does not suspend at any point.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         UnitValue unit = UnitValue.INSTANCE;
         long id;
         Object displayMode;
         switch(this.caseIndex) {
            case 0:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  // Throws the stored exception if result is a failed Result, before any SQL is
                  // compiled, so a failed resume never touches the database; invoke passes the
                  // unit value, so that path never fails here.
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE channels SET display_mode = ? WHERE id == ?");

                  try {
                     id = this.id;
                     displayMode = this.secondaryValue;
                     // The converter may return null, in which case the column is set to SQL NULL
                     // rather than a number.
                     Integer i = Converters.displayModeToInt((DisplayMode)displayMode);
                     if (i == null) {
                        stmt.bindNull(1);
                     } else {
                        // bindLong here takes the value first and the 1-based placeholder index
                        // second.
                        stmt.bindLong((long)i.intValue(), 1);
                     }

                     stmt.bindLong(id, 2);
                     // Runs the bound UPDATE; nothing is read back from it.
                     stmt.moveToNext();
                  } finally {
                     // Closing in finally releases the compiled statement even when a cast or a
                     // bind throws.
                     stmt.close();
                  }

                  return unit;
               }
            case 1:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE movies SET display_mode = ? WHERE id == ?");

                  try {
                     id = this.id;
                     displayMode = this.secondaryValue;
                     Integer i = Converters.displayModeToInt((DisplayMode)displayMode);
                     if (i == null) {
                        stmt.bindNull(1);
                     } else {
                        stmt.bindLong((long)i.intValue(), 1);
                     }

                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            case 2:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  // Three placeholders, so the id moves to index 3.
                  SqlStatement stmt = database.compileStatement("UPDATE movies SET last_played_position_ms = ?, duration_ms = ? WHERE id == ?");

                  try {
                     displayMode = this.primaryValue;
                     // A null position is written as NULL; for example, a position of 120000, a
                     // null duration and id 5 set last_played_position_ms to 120000 and
                     // duration_ms to NULL on row 5.
                     if ((Long)displayMode == null) {
                        stmt.bindNull(1);
                     } else {
                        stmt.bindLong(((Long)displayMode).longValue(), 1);
                     }

                     displayMode = this.secondaryValue;
                     Long duration = (Long)displayMode;
                     if ((Long)displayMode == null) {
                        stmt.bindNull(2);
                     } else {
                        // Unboxed only on this branch, after the null check above, so a null
                        // duration cannot cause an unboxing failure.
                        stmt.bindLong((long)duration, 2);
                     }

                     id = this.id;
                     stmt.bindLong(id, 3);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            case 3:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE playlists SET logos_priority = ? WHERE id == ?");

                  try {
                     // Binds the enum's value field directly, with no NULL branch, so
                     // secondaryValue must be non-null in this case.
                     stmt.bindLong(((LogosPriority)this.secondaryValue).value, 1);
                     id = this.id;
                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            case 4:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE playlists SET user_catchup_type = ? WHERE id == ?");

                  try {
                     // As with display mode, a null result from the converter is stored as NULL.
                     Integer i = Converters.catchupTypeToInt((CatchupType)this.secondaryValue);
                     if (i == null) {
                        stmt.bindNull(1);
                     } else {
                        stmt.bindLong((long)i.intValue(), 1);
                     }

                     id = this.id;
                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            case 5:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE recordings SET display_mode = ? WHERE id == ?");

                  try {
                     id = this.id;
                     displayMode = this.secondaryValue;
                     Integer i = Converters.displayModeToInt((DisplayMode)displayMode);
                     if (i == null) {
                        stmt.bindNull(1);
                     } else {
                        stmt.bindLong((long)i.intValue(), 1);
                     }

                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            case 6:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE recordings SET status = ? WHERE id == ?");

                  try {
                     // Like the logos priority case, this binds the status's value field directly,
                     // so a non-null status is required.
                     stmt.bindLong(((RecordingStatus)this.secondaryValue).value, 1);
                     id = this.id;
                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
            default:
               {
                  AppDatabase database = (AppDatabase)this.database;
                  ResultKt.throwOnFailure(result);
                  SqlStatement stmt = database.compileStatement("UPDATE series SET display_mode = ? WHERE id == ?");

                  try {
                     id = this.id;
                     displayMode = this.secondaryValue;
                     Integer i = Converters.displayModeToInt((DisplayMode)displayMode);
                     if (i == null) {
                        stmt.bindNull(1);
                     } else {
                        stmt.bindLong((long)i.intValue(), 1);
                     }

                     stmt.bindLong(id, 2);
                     stmt.moveToNext();
                  } finally {
                     stmt.close();
                  }

                  return unit;
               }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
         // need for the branch to end.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Each branch does the same thing: it makes a fresh copy through create and runs invokeSuspend
    * on it at once, so the receiver's own database field is never used.
    */
   @Override
   public final Object invoke(Object database, Object completion) {
      UnitValue unit = UnitValue.INSTANCE;
      // The first argument must be an AppDatabase and the second a Continuation, or the cast
      // throws before any SQL runs.
      AppDatabase db = (AppDatabase)database;
      Continuation continuation = (Continuation)completion;
      switch(this.caseIndex) {
         case 0:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 1:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 2:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 3:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 4:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 5:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         case 6:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
         default:
            ((DatabaseUpdateLambda)this.create(continuation, db)).invokeSuspend(unit);
            return unit;
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged,
      // whatever its type.
      throw (T) thrown;
   }
}
