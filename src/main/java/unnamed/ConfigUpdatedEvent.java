package unnamed;

/**
 * The event that the general settings view model posts when the app's configuration has been
 * updated; it carries nothing, so one instance serves every post.
 */
public final class ConfigUpdatedEvent {
    public static final ConfigUpdatedEvent INSTANCE = new ConfigUpdatedEvent();

    private ConfigUpdatedEvent() {
    }
}
