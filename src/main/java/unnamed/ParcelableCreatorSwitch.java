/*
 * Rebuilds parcelled argument and value objects for many classes with a single Creator class. The
 * int given to the constructor picks the type. createFromParcel reads that type's fields in the
 * order they were written, and newArray makes an array of the same type. Each instance serves one
 * type, so the number used for a class must match in both switches. Any number outside 0 to 28
 * falls to ItemGroup2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ParcelableCreatorSwitch implements Parcelable.Creator {
    public final int switching_field;

    public ParcelableCreatorSwitch(int i) {
        this.switching_field = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        boolean writeField;
        Long l;
        int i;
        int i3;
        switch (this.switching_field) {
            case 0:
                // The list is prefixed by its element count, and each Device is then read by
                // Device.CREATOR in turn. A zero count gives an empty list, and a negative one
                // makes the ArrayList constructor throw IllegalArgumentException.
                int readInt = parcel.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                if (readInt != 0) {
                    i3 = 0;
                    // The loop runs exactly readInt times; for 3, the counter goes 1, 2, 3 and
                    // stops. The check above is what keeps a zero count out, since a do-while body
                    // always runs at least once.
                    do {
                        i3++;
                        arrayList.add(Device.CREATOR.createFromParcel(parcel));
                    } while (i3 != readInt);
                }
                return new DeviceArgs(arrayList);
            case 1:
                return new ActivityResult(parcel);
            case 2:
                ParcelableFlagged parcelableFlagged = new ParcelableFlagged(parcel);
                // The flag is stored as one byte, where any nonzero byte means true.
                if (parcel.readByte() != 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                parcelableFlagged.flag = i != 0;
                return parcelableFlagged;
            case 3:
                // Each boolean takes a whole int here, not a byte, and the three are read in
                // constructor order.
                boolean first = parcel.readInt() != 0;
                boolean second = parcel.readInt() != 0;
                boolean third = parcel.readInt() != 0;
                return new ParcelableBoolPair(first, second, third);
            case 4:
                return new ButtonArgs(parcel.readString());
            case 5:
                return new ParcelableTextValue(parcel.readString());
            case 6:
                return new ParcelableGeneric(parcel);
            case 7:
                return new ListsParcelable(parcel);
            case 8:
                return new CatchupArgs(parcel.readLong(), parcel.readInt());
            case 9:
                return new ActionCallback(parcel.readLong(), parcel.readLong(), parcel.readLong());
            case 10:
                return new ParcelableTime(parcel.readLong());
            case 11:
                // The Integer is optional. An int presence flag comes first, and the value itself
                // is read only when that flag is nonzero, so a flag of 0 gives null.
                return new PlaylistArgs3(parcel.readLong(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
            case 12:
                // The enum is stored by name. An unknown name makes valueOf throw
                // IllegalArgumentException, and a null name makes it throw NullPointerException.
                return new CatchupArgs2(parcel.readLong(), CatchupType.valueOf(parcel.readString()));
            case 13:
                // The group type uses the same name encoding and comes before the two longs.
                return new ChannelGroupData(ChannelGroupType.valueOf(parcel.readString()), parcel.readLong(), parcel.readLong());
            case 14:
                return new LongPreference(parcel.readLong(), parcel.readString());
            case 15:
                // The scope is sent by name and mapped to a code: TV_GUIDE gives 1 and
                // PLAYER_CHANNELS gives 2. An unknown name goes to Errors.invalidValue and a null
                // one to NullChecks.fail; if either call returns, the code is 0.
                String readString = parcel.readString();
                if (readString != null) {
                    if (readString.equals("TV_GUIDE")) {
                        i = 1;
                    } else if (readString.equals("PLAYER_CHANNELS")) {
                        i = 2;
                    } else {
                        Errors.invalidValue("No enum constant ar.zalvilin.tv.base.ui.ChannelGroupsFragment.Scope."
                                .concat(readString));
                        i = 0;
                    }
                } else {
                    NullChecks.fail("Name is null");
                    i = 0;
                }
                return new ScopeArgs2(i);
            case 16:
                // The nested ChannelGroupData is a parcelable of its own and is loaded with
                // ParcelableRefTime's class loader.
                return new ParcelableRefTime(parcel.readLong(), (ChannelGroupData) parcel.readParcelable(ParcelableRefTime.class.getClassLoader()));
            case 17:
                ChannelGroupData channelGroupData = (ChannelGroupData) parcel.readParcelable(ChannelSelectionArgs.class.getClassLoader());
                long readLong = parcel.readLong();
                int readInt2 = parcel.readInt();
                // The ids are read as a count followed by that many longs. The LinkedHashSet keeps
                // them in read order and drops repeats, so reading 5, 5, 7 gives a set of two.
                LinkedHashSet linkedHashSet = new LinkedHashSet(readInt2);
                if (readInt2 != 0) {
                    i3 = 0;
                    do {
                        i3++;
                        linkedHashSet.add(Long.valueOf(parcel.readLong()));
                    } while (i3 != readInt2);
                }
                return new ChannelSelectionArgs(channelGroupData, readLong, linkedHashSet);
            case 18:
                if (parcel.readInt() == 0) {
                    l = null;
                } else {
                    l = Long.valueOf(parcel.readLong());
                }
                // Java evaluates the arguments left to right, so this reads an optional long (flag
                // and value), two strings, two longs, and then another optional long.
                return new ParcelableTimedPair(l, parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            case 19:
                if (parcel.readInt() == 0) {
                    l = null;
                } else {
                    l = Long.valueOf(parcel.readLong());
                }
                // Case 18's layout again, built into a different class.
                return new ParcelableOptionalPair(l, parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null);
            case 20:
                return new ParcelableCount(parcel.readInt());
            case 21:
                return new ParcelableLabel(parcel.readString());
            case 22:
                return new StartTimeArgs(parcel.readLong());
            case 23:
                return new ParcelableLongValue(parcel.readLong());
            case 24:
                if (parcel.readInt() != 0) {
                    writeField = true;
                } else {
                    writeField = false;
                }
                if (!writeField) {
                    l = null;
                } else {
                    l = Long.valueOf(parcel.readLong());
                }
                // Strings precede the two longs in the parcel
                String rangeFirst = parcel.readString();
                String rangeSecond = parcel.readString();
                long rangeStart = parcel.readLong();
                long rangeEnd = parcel.readLong();
                // The constructor takes the two longs first, so the fields are read into locals in
                // parcel order and then passed in constructor order.
                return new ParcelableRange(rangeStart, rangeEnd, l, rangeFirst, rangeSecond);
            case 25:
                return new ParcelableStamp(parcel.readLong());
            case 26:
                return new ParcelableKey(parcel.readString());
            case 27:
                return new ParcelableToken(parcel.readString());
            case 28:
                return new Device(parcel.readString(), parcel.readString());
            default:
                // Every other number, including a negative one, falls here, and ItemGroup2 reads
                // its own fields from the parcel.
                return new ItemGroup2(parcel);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Uses the same numbering as createFromParcel, so a number added or moved in one switch
        // must change in the other. The array holds i null slots.
        switch (this.switching_field) {
            case 0:
                return new DeviceArgs[i];
            case 1:
                return new ActivityResult[i];
            case 2:
                return new ParcelableFlagged[i];
            case 3:
                return new ParcelableBoolPair[i];
            case 4:
                return new ButtonArgs[i];
            case 5:
                return new ParcelableTextValue[i];
            case 6:
                return new ParcelableGeneric[i];
            case 7:
                return new ListsParcelable[i];
            case 8:
                return new CatchupArgs[i];
            case 9:
                return new ActionCallback[i];
            case 10:
                return new ParcelableTime[i];
            case 11:
                return new PlaylistArgs3[i];
            case 12:
                return new CatchupArgs2[i];
            case 13:
                return new ChannelGroupData[i];
            case 14:
                return new LongPreference[i];
            case 15:
                return new ScopeArgs2[i];
            case 16:
                return new ParcelableRefTime[i];
            case 17:
                return new ChannelSelectionArgs[i];
            case 18:
                return new ParcelableTimedPair[i];
            case 19:
                return new ParcelableOptionalPair[i];
            case 20:
                return new ParcelableCount[i];
            case 21:
                return new ParcelableLabel[i];
            case 22:
                return new StartTimeArgs[i];
            case 23:
                return new ParcelableLongValue[i];
            case 24:
                return new ParcelableRange[i];
            case 25:
                return new ParcelableStamp[i];
            case 26:
                return new ParcelableKey[i];
            case 27:
                return new ParcelableToken[i];
            case 28:
                return new Device[i];
            default:
                return new ItemGroup2[i];
        }
    }
}
