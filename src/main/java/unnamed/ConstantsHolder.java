/*
 * Exposes one shared EmptyInterceptor instance, created once when the interface is initialized.
 */
package unnamed;

public interface ConstantsHolder {
   EmptyInterceptor DEFAULT = new EmptyInterceptor();
}
