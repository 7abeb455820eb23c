/*
 * Table that turns an AspectRatio ordinal into a switch case number: ordinal 0 maps to 1, ordinal
 * 1 maps to 2, and any other ordinal keeps 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
   public static final int[] $SwitchMap$unnamed$AspectRatio;

   static {
      int[] arrayOfInt = new int[AspectRatio.values().length];
      try {
         arrayOfInt[0] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         arrayOfInt[1] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$unnamed$AspectRatio = arrayOfInt;
   }
}
