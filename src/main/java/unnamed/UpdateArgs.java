/*
 * Bundles an update's APK URL, version name and changelog into a Parcelable value with value
 * equality and an "Args(...)" string form. writeToParcel writes the three strings. CREATOR, a
 * ParcelCreator built with 26, is the entry point the platform uses to rebuild instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UpdateArgs implements Parcelable {
    public static final Parcelable.Creator<UpdateArgs> CREATOR = new ParcelCreator(26);
    public final String changelog;
    public final String newApkUrl;
    public final String newVersionName;

    @Override  // android.os.Parcelable
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    public UpdateArgs(String newApkUrl, String newVersionName, String changelog) {
        this.newApkUrl = newApkUrl;
        this.newVersionName = newVersionName;
        this.changelog = changelog;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UpdateArgs) {
            UpdateArgs updateArgs = (UpdateArgs)obj;
            if (Equality.areEqual(this.newApkUrl, updateArgs.newApkUrl)) {
                if (Equality.areEqual(this.newVersionName, updateArgs.newVersionName)) {
                    if (Equality.areEqual(this.changelog, updateArgs.changelog)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The URL hash is multiplied by 31 before the version name is combined in, and the
        // changelog hash is added last.
        int result = Strings.combineHash(this.newApkUrl.hashCode() * 31, 31, this.newVersionName);
        return this.changelog.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringBuilders.finish(StringBuilders.concat("Args(newApkUrl=", this.newApkUrl, ", newVersionName=", this.newVersionName, ", changelog="), this.changelog, ")");
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order is newApkUrl, newVersionName, changelog. Whatever reads the parcel back must
        // read in the same order, because Parcel strings carry no field names.
        parcel.writeString(this.newApkUrl);
        parcel.writeString(this.newVersionName);
        parcel.writeString(this.changelog);
    }
}
