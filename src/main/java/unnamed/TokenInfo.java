package unnamed;

/**
 * An auth token with the time it was issued and how long it lasts, both in seconds.
 */
public final class TokenInfo {
    public final String token;
    /** Epoch seconds at which the token was issued. */
    public final long issuedAt;
    /** Seconds the token stays valid after it was issued. */
    public final long expiresIn;

    public TokenInfo(String token, long issuedAt, long expiresIn) {
        this.token = token;
        this.issuedAt = issuedAt;
        this.expiresIn = expiresIn;
    }
}
