/*
 * Contract for a dismissible, resettable element that yields a ScrollableView.
 */
package unnamed;

public interface Dismissible {
    void dismiss();

    ScrollableView getResult();

    boolean isActive();

    void reset();
}
