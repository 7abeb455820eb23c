package unnamed;

/**
 * The privacy context of an event's compliance data ({@link EventOverrideData}).
 */
public interface PrivacyContext {
}
