package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates the playlist screens' arguments, the intent-sender launch request and the search box's
 * saved state; the type picks which one, as in the other creators.
 */
public final class PlaylistArgsCreator implements Parcelable.Creator {
    /** Selects both the class built by createFromParcel and the array class from newArray. */
    public final int type;

    public PlaylistArgsCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // Each case reads fields in exactly the order its class's writeToParcel writes them.
        switch (type) {
            case 1:
                return new SearchSavedState(source);
            case 9: {
                IntentSender sender = source.readParcelable(IntentSender.class.getClassLoader());
                Intent intent = source.readParcelable(Intent.class.getClassLoader());
                int requestCode = source.readInt();
                return new IntentSenderLaunchRequest(sender, intent, requestCode, source.readInt());
            }
            case 14:
                return new SetVsResetArgs(source.readInt() != 0);
            case 16: {
                long playlistId = source.readLong();
                return new PlaylistArgs6(source.readInt() != 0, playlistId);
            }
            case 17: {
                long playlistId = source.readLong();
                return new PriorityFragmentArgs(source.readInt() != 0, playlistId);
            }
            default:
                return new PlaylistArgs(source.readLong());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each array class must match the class createFromParcel returns for the same type.
        switch (type) {
            case 1:
                return new SearchSavedState[size];
            case 9:
                return new IntentSenderLaunchRequest[size];
            case 14:
                return new SetVsResetArgs[size];
            case 16:
                return new PlaylistArgs6[size];
            case 17:
                return new PriorityFragmentArgs[size];
            default:
                return new PlaylistArgs[size];
        }
    }
}
