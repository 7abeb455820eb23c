package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A recording and what to do with it: action 1 DELETE, 2 STOP, 3 CANCEL (RecordingAction's
 * order, 1-based as ParcelCreator3(28) counts them). It goes into a Parcel as the action's name,
 * then the id.
 */
public final class ActionParcel implements Parcelable {
    public static final Creator<ActionParcel> CREATOR = new ParcelCreator3(28);

    public final long id;
    public final int action;

    public ActionParcel(long id, int action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        String actionName;
        switch (action) {
            case 1:  actionName = "DELETE"; break;
            case 2:  actionName = "STOP"; break;
            case 3:  actionName = "CANCEL"; break;
            // As ScopeArgs: an unknown action cannot be parcelled.
            default: throw null;
        }
        out.writeString(actionName);
        out.writeLong(id);
    }
}
