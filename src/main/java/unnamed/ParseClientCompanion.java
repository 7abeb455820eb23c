package unnamed;

/**
 * The static side of the back-end client (ParseClient.COMPANION) that the premium screen reads
 * before its purchase check; the check itself goes through AppBootstrap, so nothing of it is called.
 */
public final class ParseClientCompanion {
}
