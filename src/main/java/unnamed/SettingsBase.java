package unnamed;

/**
 * The base of the settings holders, which {@link AbstractSettingsBase} extends.
 */
public abstract class SettingsBase {
}
