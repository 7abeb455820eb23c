package unnamed;

import com.parse.ParseException;

/**
 * The premium screen's event for the account check (SubscriptionFragment's processEvent): the
 * error it failed with, or null when there is no account.
 */
public final class AccountResult extends AbstractMarker5 {
    public final ParseException error;

    public AccountResult(ParseException error) {
        this.error = error;
    }
}
