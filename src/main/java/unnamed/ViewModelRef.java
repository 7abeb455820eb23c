package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The arguments of the channel group settings panel (BackHandlingFragment, read through
 * FactoryDispatcher 8 and handed down to its GroupSettingsFragment): the group whose settings it
 * shows.
 */
public final class ViewModelRef implements Parcelable {
    public static final Parcelable.Creator<ViewModelRef> CREATOR = new Parcelable.Creator<ViewModelRef>() {
        @Override
        public ViewModelRef createFromParcel(Parcel source) {
            return new ViewModelRef((ChannelGroupData) source.readParcelable(ViewModelRef.class.getClassLoader()));
        }

        @Override
        public ViewModelRef[] newArray(int size) {
            return new ViewModelRef[size];
        }
    };

    public final ChannelGroupData args;

    public ViewModelRef(ChannelGroupData args) {
        this.args = args;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.args, flags);
    }
}
