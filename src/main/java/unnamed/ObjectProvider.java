/*
 * MethodSignature that can also supply an arbitrary data object.
 */
package unnamed;

public interface ObjectProvider extends MethodSignature {
    Object getData();
}
