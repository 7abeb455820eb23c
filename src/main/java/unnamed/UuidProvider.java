package unnamed;

/**
 * The source of session ids that RecordFactory is given (the analytics sessions' UUID
 * generator); the factory takes its ids from java.util.UUID itself, so no member is called.
 */
public interface UuidProvider {
}
