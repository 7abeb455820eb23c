/*
 * Subclass of Anchor that only passes its layout node to the superclass constructor.
 */
package unnamed;

public final class ReadOnlyInsets extends Anchor {
    public ReadOnlyInsets(LayoutNode layoutNode) {
        super(layoutNode);
    }
}
