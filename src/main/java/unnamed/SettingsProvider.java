/*
 * Abstract settings source with a key set, a version number and a bind step, plus one shared empty
 * instance in EMPTY.
 */
package unnamed;

import java.util.Set;

public abstract class SettingsProvider {
    public abstract void bind(final SettingsEditor editor, final SettingsValue descriptor);

    public abstract Set getKeys();

    public abstract int getVersion();

    public static final EmptySettings EMPTY = new EmptySettings();
}
