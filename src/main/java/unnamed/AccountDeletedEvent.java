/*
 * Immutable event value carrying an optional numeric error code, an error message and the
 * ParseException behind it, any of which may be null. Equality, hashing and the string form all
 * use these three fields in the same order.
 */
package unnamed;

import com.parse.ParseException;

public final class AccountDeletedEvent {
    public final Integer errorCode;
    public final String error;
    public final ParseException exception;

    public AccountDeletedEvent(Integer errorCode, String error, ParseException exception) {
        this.errorCode = errorCode;
        this.error = error;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountDeletedEvent)) return false;
        AccountDeletedEvent other = (AccountDeletedEvent) o;
        if (!Equality.areEqual(errorCode, other.errorCode)) return false;
        if (!Equality.areEqual(error, other.error)) return false;
        return Equality.areEqual(exception, other.exception);
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, and the running result is multiplied by 31 before each later
        // field is added, so with all three fields null the hash is 0.
        int result = errorCode == null ? 0 : errorCode.hashCode();
        result = result * 31 + (error == null ? 0 : error.hashCode());
        result = result * 31 + (exception == null ? 0 : exception.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AccountDeletedEvent(errorCode=" + errorCode + ", error=" + error + ", exception=" + exception + ")";
    }
}
