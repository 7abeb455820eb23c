package unnamed;

/** One log request handed to a logging backend. */
public interface LogEvent {
}
