package unnamed;

/**
 * An activity that shows the app's screens and can open its home screen (the main screen); the
 * terms of use screen goes on to it once they are accepted.
 */
public interface ActivityScreen {
}
