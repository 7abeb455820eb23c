package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of ReminderDialogFragment: the id of the reminder it shows, as
 * ReminderPopupActivity reads it from "ar.zalvilin.core.ReminderId".
 */
public final class ReminderArgs implements Parcelable {

    /**
     * writeToParcel writes exactly one long, reminderId, and nothing else.
     */
    public static final Creator<ReminderArgs> CREATOR = new ParcelCreator(2);

    public final long reminderId;

    public ReminderArgs(long reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ReminderArgs && ((ReminderArgs) obj).reminderId == reminderId;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(reminderId);
    }

    @Override
    public String toString() {
        return "Args(reminderId=" + reminderId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(reminderId);
    }
}
