package unnamed;

/**
 * The last setting a database configuration is made with (DatabaseConfig.extra, the copy of
 * Room's DatabaseConfiguration). No caller makes a configuration or reads this setting yet.
 */
public final class ExtraHolder {
}
