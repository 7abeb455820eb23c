/*
 * BaseInsetsConsumer subclass with two constructors, one taking window insets data and one taking
 * none.
 */
package unnamed;

public class InsetsConsumer extends BaseInsetsConsumer {
    public InsetsConsumer(WindowInsetsData windowInsetsData) {
        super(windowInsetsData);
    }

    public InsetsConsumer() {
    }
}
