/*
 * Function shape taking four untyped arguments and returning one untyped result.
 */
package unnamed;

public interface QuadFunction extends MethodSignature {
    Object apply(Object first, Object second, Object third, Object fourth);
}
