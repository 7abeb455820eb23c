/*
 * Empty abstract base that only marks its subclasses as AppDatabase implementations.
 */
package unnamed;

public abstract class AbstractStateHolder implements AppDatabase {
}
