package unnamed;

/**
 * The app's client of its Parse back-end under the name the premium screen reads its companion
 * by; the client's work is AppBootstrap's (its ready latch and keys).
 */
public final class ParseClient {
    public static final ParseClientCompanion COMPANION = new ParseClientCompanion();

    private ParseClient() {
    }
}
