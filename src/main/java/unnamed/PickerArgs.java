package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * The file picker's arguments, carried in FilePickerActivity's starting intent under
 * "ar.zalvilin.tv.base.Args": what may be picked (files, folders), the guidance description and
 * whether the picker's own explanation follows it, and the label of the current-folder action.
 * Written into a Parcel in field order, as CREATOR reads it back.
 */
public final class PickerArgs implements Parcelable {
    public static final Parcelable.Creator<PickerArgs> CREATOR = new Parcelable.Creator<PickerArgs>() {
        @Override
        public PickerArgs createFromParcel(Parcel in) {
            return new PickerArgs(in.readInt() != 0, in.readInt() != 0, in.readString(), in.readInt() != 0,
                    in.readString(), in.readInt() != 0, in.createStringArrayList());
        }

        @Override
        public PickerArgs[] newArray(int size) {
            return new PickerArgs[size];
        }
    };

    public final boolean pickFiles;
    public final boolean pickDirectories;
    public final String description;
    public final boolean hasDescription;
    public final String rootTitle;
    /** Whether a folder on an SMB share may be picked (SmbActivity). */
    public final boolean allowSmb;
    /**
     * The file name endings (without the dot) that a file pick lists, empty for any file; the
     * picker's StorageBrowser filters by them (SwitchingProvider 5).
     */
    public final List<String> extensions;

    /** A folder pick may be on an SMB share (recordings can go there); a file pick may not. */
    public PickerArgs(boolean pickFiles, boolean pickDirectories, String description, boolean hasDescription,
            String rootTitle) {
        this(pickFiles, pickDirectories, description, hasDescription, rootTitle, pickDirectories);
    }

    public PickerArgs(boolean pickFiles, boolean pickDirectories, String description, boolean hasDescription,
            String rootTitle, boolean allowSmb) {
        this(pickFiles, pickDirectories, description, hasDescription, rootTitle, allowSmb, null);
    }

    /** extensions null lists any file. */
    public PickerArgs(boolean pickFiles, boolean pickDirectories, String description, boolean hasDescription,
            String rootTitle, boolean allowSmb, List<String> extensions) {
        this.extensions = extensions != null ? extensions : Collections.<String>emptyList();
        this.pickFiles = pickFiles;
        this.pickDirectories = pickDirectories;
        this.description = description;
        this.hasDescription = hasDescription;
        this.rootTitle = rootTitle;
        this.allowSmb = allowSmb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.pickFiles ? 1 : 0);
        out.writeInt(this.pickDirectories ? 1 : 0);
        out.writeString(this.description);
        out.writeInt(this.hasDescription ? 1 : 0);
        out.writeString(this.rootTitle);
        out.writeInt(this.allowSmb ? 1 : 0);
        out.writeStringList(this.extensions);
    }
}
