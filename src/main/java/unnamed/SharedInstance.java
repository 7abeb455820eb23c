package unnamed;

/**
 * The type of the shared instance DisplayUtils keeps a slot for; no caller reads a member of it.
 */
public final class SharedInstance {
}
