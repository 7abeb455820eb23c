package unnamed;

/**
 * The process-wide state object that SharedStore hands out and DisplayUtils keeps a reference to;
 * it carries no members of its own that those callers read.
 */
public final class SharedState {
}
