package unnamed;

/**
 * What an {@link UpdateListener} is told about; its listeners here read nothing from it.
 */
public final class UpdateEvent {
}
