/*
 * Describes a pending future by reading its completer through the holder's reference: a null
 * completer yields a warning text, otherwise the completer's tag in brackets.
 */
package unnamed;

public final class FutureDescription extends AbstractFuture {
    public final CompleterHolder future;

    public FutureDescription(CompleterHolder future) {
        this.future = future;
    }

    @Override
    public final String describePending() {
        Completer2 completer = (Completer2) this.future.reference.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
