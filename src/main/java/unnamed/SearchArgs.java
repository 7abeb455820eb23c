/*
 * Parcelable arguments holding one int search scope, where 1, 2 and 3 stand for ALL, TV and VOD.
 * Equality and hashing compare only that int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SearchArgs implements Parcelable {
    public final int searchScope;

    @Override
    public final int describeContents() {
        return 0;
    }

    public SearchArgs(int searchScope) {
        this.searchScope = searchScope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SearchArgs) && this.searchScope == ((SearchArgs) obj).searchScope;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes through StringFormatter.hash, so equal scopes share a hash.
        return StringFormatter.hash(this.searchScope);
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder append = new StringBuilder().append("Args(searchScope=");
        // Any other value prints as the text null, whereas toScopeName returns an actual null.
        switch (this.searchScope) {
            case 1:
                str = "ALL";
                break;
            case 2:
                str = "TV";
                break;
            case 3:
                str = "VOD";
                break;
            default:
                str = "null";
                break;
        }
        return append.append(str).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the scope name, not the int, so an unknown scope is written as a null
        // string.
        dest.writeString(toScopeName(this.searchScope));
    }

    /** The SearchScope constant name that CREATOR (ParcelCreator 5) reads back; null for no scope. */
    private static String toScopeName(int scope) {
        switch (scope) {
            case 1:
                return "ALL";
            case 2:
                return "TV";
            case 3:
                return "VOD";
            default:
                return null;
        }
    }

    public static final Creator<SearchArgs> CREATOR = new ParcelCreator(5);
}
