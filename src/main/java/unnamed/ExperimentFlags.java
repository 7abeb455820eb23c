/*
 * Holds one boolean flag, registered once when the class loads and defaulting to false.
 */
package unnamed;

public final class ExperimentFlags {
   public static final MeasurementFlag flag;

   static {
      flag = ServerTokenFlags.INT_FLAG.defineBoolean("45759152", false);
   }
}
