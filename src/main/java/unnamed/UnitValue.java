package unnamed;

public final class UnitValue {
   public static final UnitValue INSTANCE = new UnitValue();
   /** INSTANCE under the name the Kotlin state machines read it by. */
   public static final UnitValue UNIT = INSTANCE;

   @Override
   public String toString() {
      return "kotlin.Unit";
   }
}
