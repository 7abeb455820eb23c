/*
 * A mutable box for one boolean that starts out false.
 */
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
