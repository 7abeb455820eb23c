/*
 * Three constants for a list change: none, an addition, a removal.
 */
package unnamed;

public enum ListOperation {

    NO_OP,
    ADD,
    REMOVE
}
