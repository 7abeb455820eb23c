/*
 * Three kinds of list change, NO_OP, ADD and REMOVE, as enum constants.
 */
package unnamed;

public enum ListChangeOp {
    NO_OP,
    ADD,
    REMOVE;

    ListChangeOp() {
    }
}
