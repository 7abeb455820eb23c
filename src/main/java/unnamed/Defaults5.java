/*
 * Holds one shared instance in INSTANCE and no other state.
 */
package unnamed;

public final class Defaults5 {
    public static final Defaults5 INSTANCE = new Defaults5();

}
