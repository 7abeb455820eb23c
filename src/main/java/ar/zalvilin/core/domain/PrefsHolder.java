package ar.zalvilin.core.domain;

/**
 * The guard states that the player, the playlist sync and the database tasks read before their
 * work: whether the guard's state is loaded and ready, and the two switches it hands out. They are
 * answered by the native guard library, asked through {@link RuntimeInfo}; where it is absent
 * every answer stays false and the callers' own branch for that runs.
 */
public final class PrefsHolder {
    /** Where this class's answers start among the native library's indexes (see RuntimeInfo). */
    private static final int FIRST = 120;

    /** Callers read the instance before a static call; the value is unused. */
    public static final PrefsHolder INSTANCE = new PrefsHolder();

    /** Whether the guard's state is loaded (the player reads its remote buffer value only then). */
    public static final boolean loaded = RuntimeInfo.flagOf(FIRST);

    /** Whether the playlist sync may compare and update its matched channels. */
    public static final boolean isDebug = RuntimeInfo.flagOf(FIRST + 1);

    /** Whether the playlist sync links new channels to their original groups. */
    public static final boolean groupLinksEnabled = RuntimeInfo.flagOf(FIRST + 2);

    /** Whether the playlist sync gives its newly inserted channels their original-group links. */
    public static final boolean copyOriginalGroups = RuntimeInfo.flagOf(FIRST + 4);

    private PrefsHolder() {}

    /** Whether the guard is ready for the favourites step of the database tasks. */
    public static boolean isReady() {
        return RuntimeInfo.flagOf(FIRST + 3);
    }
}
