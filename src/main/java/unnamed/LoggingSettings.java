/*
 * Holds one shared Boolean-typed key named do_not_log_to_logcat.
 */
package unnamed;

public abstract class LoggingSettings {
    public static final IdentifierKey DO_NOT_LOG_TO_LOGCAT = new IdentifierKey("do_not_log_to_logcat", Boolean.class, false, false);
}
