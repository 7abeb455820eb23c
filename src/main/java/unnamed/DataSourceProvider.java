/*
 * Contract for objects that hand out a presenter as a MethodSignature.
 */
package unnamed;

public interface DataSourceProvider {
    MethodSignature getPresenter();
}
