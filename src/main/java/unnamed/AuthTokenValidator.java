/*
 * Checks the shape of auth tokens and decides whether a token has expired, comparing times in
 * whole seconds against the system clock.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class AuthTokenValidator {
    public static final Pattern TOKEN_PATTERN;
    public static AuthTokenValidator sharedInstance;
    public final FlagProvider clock;

    static {
        // Accepts exactly 39 characters: a leading 'A', then 38 letters, digits, underscores or
        // hyphens.
        TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    }

    public AuthTokenValidator(final FlagProvider clock) {
        this.clock = clock;
    }

    // A token that expires within the next hour also counts as expired.
    public final boolean isExpired(final TokenInfo tokenInfo) {
        if (!TextUtils.isEmpty((CharSequence)tokenInfo.token)) {
            // Example: issuedAt 1000 and expiresIn 3600 give 4600; at a current time of 1200 s the
            // limit is 4800, so the token counts as expired.
            final long expiresAt = tokenInfo.issuedAt + tokenInfo.expiresIn;
            this.clock.getClass();
            if (expiresAt >= System.currentTimeMillis() / 1000L + 3600L) {
                return false;
            }
        }
        return true;
    }
}
