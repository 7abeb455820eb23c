package unnamed;

/**
 * Posted by a side panel's refreshLayout (SlidingFragment, kind 29): once the views have their
 * sizes, the dim layer's cut-out over the player is drawn again for the new layout.
 */
public final class LayoutRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object target;

    public LayoutRunnable(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((SlidingFragment) this.target).updateDimBackground();
    }
}
