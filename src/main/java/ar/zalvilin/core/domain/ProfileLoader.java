package ar.zalvilin.core.domain;

/**
 * The loader of the signed-in profile; its load runs as a block on the background dispatcher
 * (MultiStateCoroutine case 20), so only its one instance is read.
 */
public final class ProfileLoader {
    public static final ProfileLoader INSTANCE = new ProfileLoader();

    private ProfileLoader() {
    }
}
