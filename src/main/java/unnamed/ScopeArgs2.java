/*
 * Parcelable value wrapping an int scope, where 1 and 2 go with the names TV_GUIDE and
 * PLAYER_CHANNELS; equality compares the scope alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScopeArgs2 implements Parcelable {

    public static final Parcelable.Creator<ScopeArgs2> CREATOR = new ParcelableCreatorSwitch(15);

    public final int scope;

    public ScopeArgs2(int i) {
        this.scope = i;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ScopeArgs2) && this.scope == ((ScopeArgs2) obj).scope;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Flags.hashOf(this.scope);
    }

    @Override
    public final String toString() {
        int i = this.scope;
        // Scope 1 prints as TV_GUIDE, 2 as PLAYER_CHANNELS, and any other value as the text null.
        return "Args(scope=" + (i != 1 ? i != 2 ? "null" : "PLAYER_CHANNELS" : "TV_GUIDE") + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int scopeValue = this.scope;
        String name;
        if (scopeValue != 1) {
            if (scopeValue != 2) {
                // throw null raises a NullPointerException, so parceling any scope other than 1 or
                // 2 ends with that exception.
                throw null;
            }
            name = "PLAYER_CHANNELS";
        } else {
            name = "TV_GUIDE";
        }
        // The parcel stores the scope's name string, not the int itself.
        parcel.writeString(name);
    }

    public final int getScope() {
        return this.scope;
    }
}
