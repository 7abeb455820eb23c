package unnamed;

/**
 * A listener to the lifecycle of the screens of a ScreenManager, held by its dispatcher in a
 * LifecycleCallbackHolder.
 */
public interface LifecycleCallback {
}
