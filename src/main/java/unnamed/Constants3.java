/*
 * Holds one shared constant, a TypedHandler built with 25.
 */
package unnamed;

public abstract class Constants3 {

    public static final TypedHandler DEFAULT_SIZE = new TypedHandler(25);
}
