/*
 * Wraps a work-spec DAO call as a one-argument function that always returns the unit value. invoke
 * casts its argument to TrackEntry and, with the stored database, inserts it when id is 0 and
 * deletes it for any other id.
 */
package unnamed;

public final class ActionConsumer implements ResultFunction {
   public final int id;
   public final WorkSpecDao target;
   public final AppDatabase payload;

   public ActionConsumer(WorkSpecDao dao, AppDatabase database, int id) {
      this.id = id;
      this.target = dao;
      this.payload = database;
   }

   @Override
   public final Object invoke(Object value) {
      int action = this.id;
      UnitValue unit = UnitValue.INSTANCE;
      AppDatabase database = this.payload;
      WorkSpecDao dao = this.target;
      // A value that is not a TrackEntry throws ClassCastException here, before any DAO call.
      TrackEntry entry = (TrackEntry)value;
      switch(action) {
      case 0:
         dao.insert(database, entry);
         return unit;
      default:
         dao.delete(database, entry);
         return unit;
      }
   }
}
