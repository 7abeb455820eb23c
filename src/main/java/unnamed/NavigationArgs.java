/*
 * Parcelable argument holder for one boolean, written to a Parcel as the int 1 or 0; CREATOR is a
 * ParcelCreator built with 9. equals and hashCode depend only on the flag, so any two instances
 * with the same flag are equal.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NavigationArgs implements Parcelable {
   public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
   public final boolean isOpenedFromNavigation;

   public NavigationArgs(boolean isOpenedFromNavigation) {
      this.isOpenedFromNavigation = isOpenedFromNavigation;
   }

   public int describeContents() {
      // 0 declares no file descriptors in the parcelled contents.
      return 0;
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The reading side must read back exactly one int, treating 1 as true.
      dest.writeInt(this.isOpenedFromNavigation ? 1 : 0);
   }

   public final String toString() {
      return "Args(isOpenedFromNavigation=" + this.isOpenedFromNavigation + ")";
   }

   public final int hashCode() {
      return Boolean.hashCode(this.isOpenedFromNavigation);
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigationArgs)) {
         return false;
      } else {
         NavigationArgs otherArgs = (NavigationArgs) other;
         return this.isOpenedFromNavigation == otherArgs.isOpenedFromNavigation;
      }
   }
}
