/*
 * Publishes INITIAL_VALUE as zero, assigned in a static initializer that also reads Config.value.
 */
package unnamed;

public abstract class Defaults {
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        int configValue = Config.value;
    }
}
