/*
 * A test on an untyped object that returns true or false.
 */
package unnamed;

public interface ObjectPredicate {
    boolean apply(Object obj);
}
