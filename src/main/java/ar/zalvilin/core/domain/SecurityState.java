package ar.zalvilin.core.domain;

/**
 * Whether the programme search may hand on its results: cleared (for the rest of the process) when
 * the application context is proxied, after which the search answers an empty list.
 */
public final class SecurityState {
    public static volatile boolean valid = true;

    private SecurityState() {}
}
