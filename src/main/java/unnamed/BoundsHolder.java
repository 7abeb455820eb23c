package unnamed;

/**
 * The shape path whose bounds the bridge's subclass for corners draws into (a parameter of {@link NativeBridge}'s abstract methods). NativeBridge reads no member of it.
 */
public final class BoundsHolder {
}
