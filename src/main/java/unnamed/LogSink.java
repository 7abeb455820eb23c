package unnamed;

/**
 * Marks a logger that messages can be sent to; NoOpLogger is the one that drops them.
 */
public interface LogSink {
}
