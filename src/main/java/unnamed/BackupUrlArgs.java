/*
 * Wraps one backup URL string as a Parcelable value. Two instances are equal when
 * Equality.areEqual accepts their URLs, and the URL is the only thing written to a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BackupUrlArgs implements Parcelable {

    /**
     * Parcelable needs a static field named exactly CREATOR to rebuild instances. Whatever
     * ParcelCreator does when reading must mirror writeToParcel, which writes one string.
     */
    public static final Creator<BackupUrlArgs> CREATOR = new ParcelCreator(3);

    public final String backupUrl;

    public BackupUrlArgs(String backupUrl) {
        this.backupUrl = backupUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof BackupUrlArgs)) {
            return false;
        } else {
            BackupUrlArgs args = (BackupUrlArgs) obj;
            return Equality.areEqual(backupUrl, args.backupUrl);
        }
    }

    @Override
    public int hashCode() {
        // Requires a non-null backupUrl. Equal urls give equal hashes only if
        // Equality.areEqual matches String equality.
        return backupUrl.hashCode();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Args(backupUrl=");
        sb.append(backupUrl);
        sb.append(')');

        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This writes a single string and nothing else, so the reading side must read exactly one
        // string, or later data in the Parcel shifts.
        out.writeString(backupUrl);
    }
}
