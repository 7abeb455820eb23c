package ar.zalvilin.core.domain;

import unnamed.ServiceHandle;

/**
 * Whether usage reporting lets the startup checks log their first-run events. Reading: one switch
 * for all events, on by default; no file in the tree turns it off.
 */
public final class UsageReporting {
    public static final ServiceHandle HANDLE = new ServiceHandle();

    static volatile boolean enabled = true;

    private UsageReporting() {}

    public static boolean playlistsAllowed() {
        return enabled;
    }

    public static boolean epgAllowed() {
        return enabled;
    }
}
