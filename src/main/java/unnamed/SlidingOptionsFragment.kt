package unnamed

/**
 * The settings panel that the main activity slides in once the parental PIN asked for from the
 * settings button is confirmed (fragment result 0); the button itself opens it directly as
 * SettingsFragmentFactory.
 */
typealias SlidingOptionsFragment = SettingsFragmentFactory
