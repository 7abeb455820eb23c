/*
 * A Parcelable argument carrying a scope number, where 1 to 7 each have a name. Equality uses only
 * the scope. toString and writeToParcel both turn the number into its name, but toString prints
 * "null" for an unknown scope while writeToParcel refuses it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScopeArgs implements Parcelable {
    public static final Parcelable.Creator<ScopeArgs> CREATOR = new ParcelCreator3(24);
    public final int scope;

    public ScopeArgs(int scope) {
        this.scope = scope;
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return (other instanceof ScopeArgs) && this.scope == ((ScopeArgs) other).scope;
    }

    @Override
    public int hashCode() {
        return StringFormatter.hash(this.scope);
    }

    @Override
    public String toString() {
        String scopeName;
        switch (scope) {
            case 1:  scopeName = "TV_GUIDE"; break;
            case 2:  scopeName = "PLAYER_CHANNELS"; break;
            case 3:  scopeName = "SEARCH"; break;
            case 4:  scopeName = "RECORDINGS"; break;
            case 5:  scopeName = "REMINDERS"; break;
            case 6:  scopeName = "HISTORY_PROGRAMS"; break;
            case 7:  scopeName = "MY_PROGRAMS"; break;
            default: scopeName = "null"; break;
        }
        return "Args(scope=" + scopeName + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        String scopeName;
        // The parcel holds the scope's name, not the number, so a scope of 3 is written as the
        // string "SEARCH".
        switch (scope) {
            case 1:  scopeName = "TV_GUIDE"; break;
            case 2:  scopeName = "PLAYER_CHANNELS"; break;
            case 3:  scopeName = "SEARCH"; break;
            case 4:  scopeName = "RECORDINGS"; break;
            case 5:  scopeName = "REMINDERS"; break;
            case 6:  scopeName = "HISTORY_PROGRAMS"; break;
            case 7:  scopeName = "MY_PROGRAMS"; break;
            // Any scope outside 1 to 7 reaches throw null, which raises a NullPointerException
            // before anything is written.
            default: throw null;
        }
        out.writeString(scopeName);
    }
}
