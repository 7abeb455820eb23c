/*
 * Placeholder holding one int color, which is -256 when built with no arguments.
 */
package unnamed;

public final class DefaultColor extends AbstractPlaceholder {
    public final int color;

    public DefaultColor() {
        this(-256);
    }

    public DefaultColor(int i) {
        this.color = i;
    }
}
