package unnamed;

/** A tag that keys encoded values; hash is the hash of the values keyed by it. */
public abstract class BaseScreenFactory {
    public int hash;
}
