package unnamed;

public final class RoomInvalidationCoroutineName extends BaseContextElement {
   public static final DecoderContext key;

   @Override
   public final boolean equals(Object other) {
      // Every instance equals every other, so hashCode returns one constant to stay consistent.
      return this == other || other instanceof RoomInvalidationCoroutineName;
   }

   @Override
   public final int hashCode() {
      return 1115242006;
   }

   @Override
   public final String toString() {
      return "CoroutineName(Room Invalidation Tracker Refresh)";
   }

   static {
      key = new DecoderContext(15);
   }

   public RoomInvalidationCoroutineName() {
      super(key);
   }
}
