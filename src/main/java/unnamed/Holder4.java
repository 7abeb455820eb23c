/*
 * Memberless class exposing one shared INSTANCE created when the class loads.
 */
package unnamed;

public final class Holder4 {
    public final static Holder4 INSTANCE = new Holder4();
}
