/*
 * Rebuilds values for Android's Parcel mechanism, with one creator class serving many value types
 * by an index fixed at construction. createFromParcel switches on that index. Each branch either
 * reads fields in a fixed order and passes them to a constructor, or hands the parcel to a library
 * CREATOR. newArray switches on the same index to make an array of the matching type. Indices 0 to
 * 28 each pick a type, and any other index picks DefaultParcel in both methods. Two branches turn
 * a stored name into a small position number before building their object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import com.parse.ParseACL;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParsePolygon;
import com.parse.ParseRelation;

public final class ParcelCreator3 implements Parcelable.Creator {
    /**
     * Fixed at construction, so an instance builds one type in createFromParcel and arrays of that
     * same type in newArray. For example, index 3 gives KindedParcel and KindedParcel[].
     */
    public final int type;
    public ParcelCreator3(int i) {
        this.type = i;
    }

    /**
     * Parcel reads are sequential, so each branch must read fields in exactly the order and types
     * the matching writer wrote them. Reading one value too few or too many shifts every later
     * field. Booleans travel as ints, and any non-zero int reads as true.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:
                boolean z = parcel.readInt() != 0;
                return new FlagParcel(z);
            case 1:
                return new ListParcel(parcel);
            case 2:
                boolean z2 = parcel.readInt() != 0;
                return new BoolHolder(z2);
            case 3:
                // The parcel goes to the constructor first. kind is then taken from the next int,
                // so its place in the stream follows whatever the constructor consumed.
                KindedParcel kParcel = new KindedParcel(parcel);
                kParcel.kind = parcel.readInt();
                return kParcel;
            case 4:
                // ParcelImpl's own CREATOR reads the versioned-parcelable payload, so this branch
                // consumes exactly what that library wrote.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 5:
                // The library has no empty constructor; every field is read from the parcel below.
                ParcelableVolumeInfo vol = new ParcelableVolumeInfo(0, 0, 0, 0, 0);
                vol.volumeType = parcel.readInt();
                vol.controlType = parcel.readInt();
                vol.maxVolume = parcel.readInt();
                vol.currentVolume = parcel.readInt();
                vol.audioStream = parcel.readInt();
                return vol;
            case 6:
                // Cases 6 to 11 are Parse's parcelables (ACL, File, GeoPoint, Object, Polygon,
                // Relation); their public CREATORs read them with Parse's own decoder.
                return ParseACL.CREATOR.createFromParcel(parcel);
            case 7:
                return ParseFile.CREATOR.createFromParcel(parcel);
            case 8:
                return ParseGeoPoint.CREATOR.createFromParcel(parcel);
            case 9:
                return ParseObject.CREATOR.createFromParcel(parcel);
            case 10:
                return ParsePolygon.CREATOR.createFromParcel(parcel);
            case 11:
                return ParseRelation.CREATOR.createFromParcel(parcel);
            case 12:
                // Four primitives come first, then a nested parcelable loaded with this class's
                // class loader, which has to be able to find the nested object's class. For
                // example, ints 1, 7, 0, 1 give true, 7, false, true.
                boolean pinFlag = parcel.readInt() != 0;
                int pinValue = parcel.readInt();
                boolean pinFlag2 = parcel.readInt() != 0;
                boolean pinFlag3 = parcel.readInt() != 0;
                Parcelable pinExtras = parcel.readParcelable(PinCheckArgs.class.getClassLoader());
                return new PinCheckArgs(pinFlag, pinValue, pinFlag2, pinFlag3, pinExtras);
            case 13:
                // PlaybackStateCompat's CREATOR reads the whole state in its own field order.
                return PlaybackStateCompat.CREATOR.createFromParcel(parcel);
            case 14:
                boolean w = parcel.readInt() != 0;
                return new FlagParcel3(w);
            case 15:
                String s = parcel.readString();
                return new StringHolder(s);
            case 16:
                long l = parcel.readLong();
                return new LongHolder(l);
            case 17:
                String s2 = parcel.readString();
                boolean z3 = parcel.readInt() != 0;
                boolean z4 = parcel.readInt() != 0;
                boolean z5 = parcel.readInt() != 0;
                return new OptionsArgs(s2, z3, z4, z5);
            case 18:
                // Cases 18 and 19 share one layout: a long, then a string, then an int flag.
                long timeMs = parcel.readLong();
                String strPayload = parcel.readString();
                boolean flag18 = parcel.readInt() != 0;
                return new TimedStringParcel(timeMs, strPayload, flag18);
            case 19:
                long timeMs2 = parcel.readLong();
                String strPayload2 = parcel.readString();
                boolean flag19 = parcel.readInt() != 0;
                return new TimedStringParcel2(timeMs2, strPayload2, flag19);
            case 20:
                long l20 = parcel.readLong();
                return new ViewModelInstance(l20);
            case 21:
                // Same long, string, flag layout as cases 18 and 19, and in the same order.
                long lval = parcel.readLong();
                String name21 = parcel.readString();
                boolean flag21 = parcel.readInt() != 0;
                return new PlaylistArgs5(lval, name21, flag21);
            case 22:
                return new ArgsParcel(parcel);
            case 23:
                return new HolderLong(parcel);
            case 24:
                // For example, "RECORDINGS" gives 4 and "HISTORY_PROGRAMS" gives 6. Matching is
                // exact and case-sensitive, so "recordings" takes the default branch.
                String scopeName = parcel.readString();
                // 1-based scope position; 0 for a missing or unknown name
                int s24;
                if (scopeName != null) {
                    switch (scopeName) {
                        case "TV_GUIDE":
                            s24 = 1;
                            break;
                        case "PLAYER_CHANNELS":
                            s24 = 2;
                            break;
                        case "SEARCH":
                            s24 = 3;
                            break;
                        case "RECORDINGS":
                            s24 = 4;
                            break;
                        case "REMINDERS":
                            s24 = 5;
                            break;
                        case "HISTORY_PROGRAMS":
                            s24 = 6;
                            break;
                        case "MY_PROGRAMS":
                            s24 = 7;
                            break;
                        default:
                            // An unknown name is passed to CoroutineErrors.warn with the full enum
                            // path. The 0 after it is used only if that call returns.
                            CoroutineErrors.warn("No enum constant ar.zalvilin.tv.base.ui.ProgramInfoFragment.Scope." + scopeName);
                            s24 = 0;
                            break;
                    }
                } else {
                    // A null string, as writeString(null) produces, goes to NullChecks.fail; 0 is
                    // used only if that call returns.
                    NullChecks.fail("Name is null");
                    s24 = 0;
                }
                return new ScopeArgs(s24);
            case 25:
                String nm25 = parcel.readString();
                boolean flag25 = parcel.readInt() != 0;
                return new DialogArgs(nm25, flag25);
            case 26:
                // The library's constructor is not public; its CREATOR reads the same style and value.
                return RatingCompat.CREATOR.createFromParcel(parcel);
            case 27:
                boolean flag27 = parcel.readInt() != 0;
                return new FlagParcel4(flag27);
            case 28:
                // The action name is read before the long, so the writer must put the string
                // first, even though the constructor takes the long first.
                String actionName = parcel.readString();
                // 1-based action position; 0 for a missing or unknown name
                int action28;
                // For example, "CANCEL" gives 3, while "cancel" or any other text gives 0 after
                // the warning.
                if (actionName != null) {
                    switch (actionName) {
                        case "DELETE":
                            action28 = 1;
                            break;
                        case "STOP":
                            action28 = 2;
                            break;
                        case "CANCEL":
                            action28 = 3;
                            break;
                        default:
                            CoroutineErrors.warn("No enum constant ar.zalvilin.tv.base.ui.RecordingAction." + actionName);
                            action28 = 0;
                            break;
                    }
                } else {
                    NullChecks.fail("Name is null");
                    action28 = 0;
                }
                long lval28 = parcel.readLong();
                return new ActionParcel(lval28, action28);
            default:
                // Any index outside 0 to 28 ends here and reads a single int flag.
                boolean z8 = parcel.readInt() != 0;
                return new DefaultParcel(z8);
        }
    }
    /**
     * Mirrors createFromParcel index for index, so an array for type i holds what that branch
     * returns. For example, type 13 gives PlaybackStateCompat[i]. A new type needs a case at the
     * same index in both switches.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new FlagParcel[i];
            case 1:
                return new ListParcel[i];
            case 2:
                return new BoolHolder[i];
            case 3:
                return new KindedParcel[i];
            case 4:
                return new ParcelImpl[i];
            case 5:
                return new ParcelableVolumeInfo[i];
            case 6:
                return new ParseACL[i];
            case 7:
                return new ParseFile[i];
            case 8:
                return new ParseGeoPoint[i];
            case 9:
                return new ParseObject[i];
            case 10:
                return new ParsePolygon[i];
            case 11:
                return new ParseRelation[i];
            case 12:
                return new PinCheckArgs[i];
            case 13:
                return new PlaybackStateCompat[i];
            case 14:
                return new FlagParcel3[i];
            case 15:
                return new StringHolder[i];
            case 16:
                return new LongHolder[i];
            case 17:
                return new OptionsArgs[i];
            case 18:
                return new TimedStringParcel[i];
            case 19:
                return new TimedStringParcel2[i];
            case 20:
                return new ViewModelInstance[i];
            case 21:
                return new PlaylistArgs5[i];
            case 22:
                return new ArgsParcel[i];
            case 23:
                return new HolderLong[i];
            case 24:
                return new ScopeArgs[i];
            case 25:
                return new DialogArgs[i];
            case 26:
                return new RatingCompat[i];
            case 27:
                return new FlagParcel4[i];
            case 28:
                return new ActionParcel[i];
            default:
                return new DefaultParcel[i];
        }
    }
}
