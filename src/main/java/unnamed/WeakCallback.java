package unnamed;

import java.lang.ref.WeakReference;

/**
 * Called back when an offer query of the premium screen has its price (kind 0 the one-time
 * product's, 1 the subscription's): the screen, held only weakly so a pending query keeps no
 * closed screen alive, is drawn again with the price if it is still shown.
 */
public final class WeakCallback implements ObjectProvider {
    public final WeakReference screen;
    public final int kind;

    public WeakCallback(WeakReference screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object getData() {
        SubscriptionFragment fragment = (SubscriptionFragment) screen.get();
        if (fragment != null && fragment.isAdded()) {
            fragment.buildItems();
        }
        return UnitValue.INSTANCE;
    }
}
