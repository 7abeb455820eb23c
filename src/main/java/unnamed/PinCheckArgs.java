/*
 * Immutable Parcelable value that bundles three flags, a request code and an optional nested
 * Parcelable, with equals, hashCode and toString that go by every field's value. writeToParcel
 * writes the booleans as ints 1 or 0, followed by the nested Parcelable. The CREATOR is the
 * creator Android uses to rebuild instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PinCheckArgs implements Parcelable {
   public static final Parcelable.Creator<PinCheckArgs> CREATOR = new ParcelCreator3(12);
   public final boolean checkVsChangePin;
   public final int requestCode;
   public final boolean isForChannel;
   public final boolean ignoreFirstClick;
   public final Parcelable data;

   public PinCheckArgs(boolean checkVsChangePin, int requestCode, boolean isForChannel, boolean ignoreFirstClick, Parcelable data) {
      this.checkVsChangePin = checkVsChangePin;
      this.requestCode = requestCode;
      this.isForChannel = isForChannel;
      this.ignoreFirstClick = ignoreFirstClick;
      this.data = data;
   }

   @Override
   public final String toString() {
      return "Args(checkVsChangePin=" + this.checkVsChangePin + ", requestCode=" + this.requestCode + ", isForChannel=" + this.isForChannel + ", ignoreFirstClick=" + this.ignoreFirstClick + ", data=" + this.data + ")";
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so each flag adds
      // what a boxed Boolean would; every field is folded in with the usual multiply-by-31 step.
      int hash = this.checkVsChangePin ? 1231 : 1237;
      hash = (hash * 31 + this.requestCode) * 31;
      int flag;
      if (this.isForChannel) {
         flag = 1231;
      } else {
         flag = 1237;
      }

      hash += flag;
      hash *= 31;
      if (this.ignoreFirstClick) {
         flag = 1231;
      } else {
         flag = 1237;
      }

      hash = (hash + flag) * 31;
      Parcelable data = this.data;
      // A null data adds 0 instead of throwing.
      return hash + (data != null ? data.hashCode() : 0);
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once; otherwise every field must match, and data is
      // compared through NativeBridge.areEqual instead of a direct equals call.
      if (this != other) {
         if (!(other instanceof PinCheckArgs)) {
            return false;
         }

         PinCheckArgs args = (PinCheckArgs)other;
         if (this.checkVsChangePin != args.checkVsChangePin) {
            return false;
         }

         if (this.requestCode != args.requestCode) {
            return false;
         }

         if (this.isForChannel != args.isForChannel) {
            return false;
         }

         if (this.ignoreFirstClick != args.ignoreFirstClick) {
            return false;
         }

         if (!NativeBridge.areEqual(this.data, args.data)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // Fields go out in declaration order, booleans as 1 or 0 ints, so a reader must take them in
      // this same order; flags is passed on to the nested Parcelable's write.
      parcel.writeInt(this.checkVsChangePin ? 1 : 0);
      parcel.writeInt(this.requestCode);
      parcel.writeInt(this.isForChannel ? 1 : 0);
      parcel.writeInt(this.ignoreFirstClick ? 1 : 0);
      parcel.writeParcelable(this.data, flags);
   }
}
