package unnamed;

/** Something that may hold a session token; null when it has none. */
public interface SessionTokenSource {
    Object getSessionToken();
}
