package unnamed;

/**
 * Marks the screens that other screens' dialogs and pickers hand their results back to; it
 * declares no members of its own.
 */
public interface PreferenceStartCallback {}
