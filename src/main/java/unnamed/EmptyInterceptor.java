/*
 * Implements ConstantsHolder and adds no members of its own.
 */
package unnamed;

public final class EmptyInterceptor implements ConstantsHolder {
}
