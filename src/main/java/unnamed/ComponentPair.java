/*
 * Immutable holder pairing a ComponentOne with a ComponentTwo; neither field is null-checked.
 */
package unnamed;

public final class ComponentPair {

    public final ComponentOne first;
    public final ComponentTwo second;

    public ComponentPair(
            ComponentOne first, ComponentTwo second) {
        this.first = first;
        this.second = second;
    }
}
