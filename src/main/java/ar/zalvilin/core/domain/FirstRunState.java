package ar.zalvilin.core.domain;

import unnamed.ServiceHandle;

/**
 * The first-run steps whose analytics events the startup checks log ("playlists" and
 * "assign_epg"). Reading: a step is pending until something marks it done; no file in the tree
 * marks one, so both stay pending and the events are logged at each start that reaches them.
 */
public final class FirstRunState {
    public static final ServiceHandle HANDLE = new ServiceHandle();

    static volatile boolean playlistsPending = true;
    static volatile boolean epgPending = true;

    private FirstRunState() {}

    public static boolean playlistsPending() {
        return playlistsPending;
    }

    public static boolean epgPending() {
        return epgPending;
    }
}
