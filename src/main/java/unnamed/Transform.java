/*
 * Function type with a single method, mapping one Object to another.
 */
package unnamed;

public interface Transform {
    Object apply(Object obj);
}
