package unnamed;

/**
 * The part every renderer shares: the player told of capability changes, read under lock so it
 * can be swapped from another thread.
 */
public abstract class RendererBase {
    public final Object lock = new Object();
    public PlayerHost player;
}
