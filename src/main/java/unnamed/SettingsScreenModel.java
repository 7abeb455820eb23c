package unnamed;

/**
 * What SettingsFragment6's native buildModel hands back. Its body lives in the guard library with
 * the screen's other native methods; no Java code reads one, so it has no members here.
 */
public final class SettingsScreenModel {
}
