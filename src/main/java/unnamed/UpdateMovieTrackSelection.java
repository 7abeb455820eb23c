/*
 * Runs as a coroutine lambda that stores a TrackSelection, as JSON, into one column of the movies
 * row with a given id. trackKind picks the column: audio, closed captions or video. create copies
 * the captured selection, movie id and kind into a fresh instance and attaches the database.
 * invoke builds that instance and runs its body at once. invokeSuspend compiles the UPDATE, binds
 * the values and closes the statement in a finally block.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class UpdateMovieTrackSelection extends BaseItem implements SuspendFunction2 {
   /**
    * Set only by create; invokeSuspend casts it to AppDatabase, so the body must only run on an
    * instance produced by create.
    */
   public Object database;
   // 0 = audio, 1 = closed captions, anything else = video
   public final int trackKind;
   public final FlowCoordinator trackName;
   public final TrackSelection selection;
   public final long $movieId;

   public UpdateMovieTrackSelection(FlowCoordinator trackName, TrackSelection selection, long movieId, Continuation completion, int trackKind) {
      super(2, completion);
      this.trackKind = trackKind;
      this.trackName = trackName;
      this.selection = selection;
      this.$movieId = movieId;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      try {
         switch (this.trackKind) {
            case 0: {
               // A failed resumed result is rethrown before any database work begins.
               ResultChecks.throwOnFailure($result);
               SqlStatement statement = ((AppDatabase)this.database).compileStatement("UPDATE movies SET audio_track_selection = ? WHERE id == ?");

               try {
                  String value = Converters.toJson(this.selection);
                  // When Converters.toJson gives null, the column is set to SQL NULL instead of a
                  // string.
                  if (value == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindString(1, value);
                  }

                  statement.bindLong(this.$movieId, 2);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }

               return UnitValue.INSTANCE;
            }
            case 1: {
               ResultChecks.throwOnFailure($result);
               SqlStatement statement = ((AppDatabase)this.database).compileStatement("UPDATE movies SET closed_captions_selection = ? WHERE id == ?");

               try {
                  String value = Converters.toJson(this.selection);
                  if (value == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindString(1, value);
                  }

                  statement.bindLong(this.$movieId, 2);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }

               return UnitValue.INSTANCE;
            }
            default: {
               ResultChecks.throwOnFailure($result);
               SqlStatement statement = ((AppDatabase)this.database).compileStatement("UPDATE movies SET video_track_selection = ? WHERE id == ?");

               try {
                  String value = Converters.toJson(this.selection);
                  if (value == null) {
                     statement.bindNull(1);
                  } else {
                     statement.bindString(1, value);
                  }

                  statement.bindLong(this.$movieId, 2);
                  statement.moveToNext();
               } finally {
                  statement.close();
               }

               return UnitValue.INSTANCE;
            }
         }
      } catch (Throwable t) {
         // rethrow never returns; the throw here only satisfies the compiler, and the original
         // throwable, checked or not, propagates unwrapped.
         throw rethrow(t);
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object database) {
      // Each branch passes a literal kind: it equals trackKind for 0 and 1, while any other kind,
      // say 5, becomes 2, which still selects the video column.
      switch (this.trackKind) {
         case 0: {
            long movieId = this.$movieId;
            UpdateMovieTrackSelection task = new UpdateMovieTrackSelection(this.trackName, this.selection, movieId, completion, 0);
            // The database arrives as create's second argument and is stored here for
            // invokeSuspend to cast.
            task.database = database;
            return task;
         }
         case 1: {
            long movieId = this.$movieId;
            UpdateMovieTrackSelection task = new UpdateMovieTrackSelection(this.trackName, this.selection, movieId, completion, 1);
            task.database = database;
            return task;
         }
         default: {
            long movieId = this.$movieId;
            UpdateMovieTrackSelection task = new UpdateMovieTrackSelection(this.trackName, this.selection, movieId, completion, 2);
            task.database = database;
            return task;
         }
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int i = this.trackKind;
      AppDatabase database = (AppDatabase) p1;
      Continuation completion = (Continuation) p2;
      switch (i) {
         case 0:
            ((UpdateMovieTrackSelection) create(completion, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
         case 1:
            ((UpdateMovieTrackSelection) create(completion, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
         default:
            ((UpdateMovieTrackSelection) create(completion, database)).invokeSuspend(UnitValue.INSTANCE);
            return UnitValue.INSTANCE;
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
