package unnamed;

/**
 * The app-wide session service that {@link AppDependencies} hands to its consumers; they only
 * pass it on.
 */
public interface SessionManager {
}
