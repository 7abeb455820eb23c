package unnamed;

/**
 * Told when a view's property animation starts, ends or is cancelled (through
 * {@link AnimatorCallbackAdapter}); a listener overrides only the events it needs.
 */
public interface AnimationListener {
    default void onStart() {
    }

    default void onEnd() {
    }

    default void onCancel() {
    }
}
