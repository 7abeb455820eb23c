package unnamed;

/**
 * What DeviceProbe 11 makes, a fresh one on each call (no caller in the tree asks for that kind).
 * A reading: no file shows a member of it, so it holds none.
 */
public final class DefaultCallback {
}
