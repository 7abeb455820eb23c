/*
 * Extends BaseDelegate with an isEnabled check that always reports true, passing the constructor
 * arguments straight to the superclass.
 */
package unnamed;

public final class AlwaysTrueDelegate extends BaseDelegate {
    @Override
    public final boolean isEnabled() {
        return true;
    }

    public AlwaysTrueDelegate(Completer completer, ResourceHolder resources) {
        super(completer, resources);
    }
}
