/*
 * A one-argument function from object to object; equals is only redeclared.
 */
package unnamed;

public interface Mapper {
    Object apply(Object obj);

    @Override
    boolean equals(Object obj);
}
