package ar.zalvilin.core.domain;

/**
 * Whether the media sources may trust the app: cleared (for the rest of the process) when the
 * application context is proxied or the application class is not the expected one.
 */
public final class IntegrityFlags {
    public static volatile boolean contextTrusted = true;
    public static volatile boolean appTrusted = true;

    private IntegrityFlags() {}
}
