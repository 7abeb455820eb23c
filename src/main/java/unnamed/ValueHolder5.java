/*
 * Holds one ValueSource, set at construction and never reassigned.
 */
package unnamed;

public final class ValueHolder5 {
    public final ValueSource value;

    public ValueHolder5(ValueSource value) {
        this.value = value;
    }
}
