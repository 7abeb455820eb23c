package unnamed;

/**
 * Hands a chosen value to the setter function object of one setting (CaseDispatcher,
 * PrefSetterDispatch, ValueConverter, ...), which stores it in AppSettings.
 */
public final class PreferenceValue {

    private PreferenceValue() {
    }

    public static void apply(int value, ResultFunction setter) {
        setter.invoke(Integer.valueOf(value));
    }

    public static void set(int value, ResultFunction setter) {
        setter.invoke(Integer.valueOf(value));
    }

    /** Used to write each remote-button setting back to its default action. */
    public static void put(int value, ResultFunction setter) {
        setter.invoke(Integer.valueOf(value));
    }
}
