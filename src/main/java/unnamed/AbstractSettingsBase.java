/*
 * Abstract subtype of SettingsBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractSettingsBase
extends SettingsBase {
}
