/*
 * Builds lookup tables at class load that turn an enum ordinal into a 1-based case number for a
 * switch. A 0 entry means no case, so the switch takes its default branch. Only the ItemKind table
 * is kept in a field.
 */
package unnamed;

public abstract class ConsentTypeSwitchMap {
    /**
     * Indexed by ItemKind ordinal; for example ordinal 7 gives case 4 and ordinal 0 gives 0, the
     * default branch.
     */
    public static final int[] $SwitchMap$unnamed$ItemKind;

    static {
        // Ordinal 8 is written, so ItemKind must have at least nine constants or class loading
        // fails.
        int[] kindMap = new int[ItemKind.values().length];
        try {
            kindMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[7] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            kindMap[8] = 8;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$ItemKind = kindMap;
        // Sized by the length of Flags.ordinals(7); ordinals 0 to 6 map to cases 1 to 7, each one
        // above its ordinal.
        int[] ordinalMap = new int[Flags.ordinals(7).length];
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[3] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[4] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[5] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        // Same shift by one for ItemState ordinals 0 to 2, so ItemState needs at least three
        // constants.
        int[] stateMap = new int[ItemState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
