package unnamed;

import java.util.Collections;
import java.util.Map;

/**
 * A command of the script runtime, looked up by the numeric id a script names. The runtime here
 * defines no commands, so every id is reported unsupported by {@link AppUtils#parseCommand}.
 */
public final class Command {
    /** Commands by id; read-only, so an unknown id always gives null. */
    public static final Map<Integer, Command> BY_ID = Collections.emptyMap();

    private Command() {
    }
}
