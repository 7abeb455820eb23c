/*
 * Holds an optional Event2 and returns its string form as text; once cleared or unset, getText
 * returns an empty string.
 */
package unnamed;

public final class ClearableText extends PendingFuture {
    public Event2 text;

    @Override
    public final String getText() {
        return (this.text == null) ? "" : this.text.toString();
    }

    @Override
    public final void clearText() {
        this.text = null;
    }
}
