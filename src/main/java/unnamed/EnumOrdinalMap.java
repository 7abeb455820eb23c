/*
 * Builds two int arrays once, when the class loads, each sized to the number of constants in
 * ItemKind or ItemStatus. A slot holds a switch case number, and every ordinal left unassigned
 * keeps the array default 0.
 */
package unnamed;

// Switch tables mapping enum ordinals to case labels.
public abstract class EnumOrdinalMap {
   public static final int[] $SwitchMap$unnamed$ItemKind;

   static {
      // Ordinals 0 and 1 are never set, so a lookup for them yields 0, which matches no case.
      // Ordinals 3, 4, 2, 5 and 6 map to cases 1 to 5 in that order.
      int[] kindMap = new int[ItemKind.values().length];

      try {
         kindMap[3] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         kindMap[4] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         kindMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         kindMap[5] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         kindMap[6] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$unnamed$ItemKind = kindMap;

      int[] statusMap = new int[ItemStatus.values().length];

      try {
         statusMap[2] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[3] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[4] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         statusMap[5] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
