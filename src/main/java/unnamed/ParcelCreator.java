/*
 * Serves as a single Parcelable.Creator for 29 parcelable types plus a fallback, chosen by the
 * type code fixed at construction. createFromParcel reads fields in a fixed order, which must
 * match how each object was written. For the same code, newArray must build arrays of that same
 * element type. Enum-like values travel as names and are turned into int codes, with unknown names
 * logged and mapped to 0. Two RecyclerView types come from the library's own creators, one of them
 * reached by reflection.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ResultReceiver;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Creates the app's parcelable arguments and states; the type picks which one.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Codes 0 to 28 each pick a class; any other code, including a negative one, falls to
     * DefaultArgs.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        // A Parcel has no field names, so a read in the wrong order or count shifts every later
        // value.
        switch ( type ) {
            case 0:
                // Booleans are read as ints, where any nonzero value means true.
                return new ToggleArgs(source.readInt() != 0);
            case 1: {
                boolean enabled = source.readInt() != 0;
                // The boolean's int must be read before the long because a Parcel is read
                // sequentially.
                long time = source.readLong();
                return new TimedToggleArgs(enabled, time);
            }
            case 2:
                return new ReminderArgs(source.readLong());
            case 3:
                return new BackupUrlArgs(source.readString());
            case 4:
                // The library's ResultReceiver: a null binder gives a null receiver, a same-process
                // one is used directly and a remote one is wrapped in a proxy.
                return ResultReceiver.CREATOR.createFromParcel(source);
            case 5: {
                String name = source.readString();
                // Starts at 3, the code that "VOD" keeps. "TV" becomes 2, while a name like "XYZ"
                // fails every match, logs a warning and becomes 0.
                int scope = 3;
                if (name != null) {
                    if (name.equals("ALL")) {
                        scope = 1;
                    } else if (name.equals("TV")) {
                        scope = 2;
                    } else if (!name.equals("VOD")) {
                        Log2.warn("No enum constant ar.zalvilin.tv.base.ui.SearchScope.".concat(name));
                        scope = 0;
                    }
                } else {
                    NullChecks.fail("Name is null");
                    // If NullChecks.fail returns, a null name is treated like an unknown one and
                    // gives 0.
                    scope = 0;
                }
                return new SearchArgs(scope);
            }
            case 6:
                return new ScrollSavedState(source);
            case 7: {
                // A nullable Long is sent as a presence int, followed by the long only when that
                // int is nonzero.
                Long id = source.readInt() != 0 ? Long.valueOf(source.readLong()) : null;
                boolean flag = source.readInt() != 0;
                // The flag int comes after the optional id.
                return new SeriesArgs(id, flag);
            }
            case 8: {
                String name = source.readString();
                // Starts at 4, the code "HISTORY" keeps; "MY_LIST" gives 5 and unmatched names
                // give 0.
                int categoryType = 4;
                if (name != null) {
                    if (name.equals("PLAYLIST")) {
                        categoryType = 1;
                    } else if (name.equals("ALL_SERIES")) {
                        categoryType = 2;
                    } else if (name.equals("CATEGORY")) {
                        categoryType = 3;
                    } else if (!name.equals("HISTORY")) {
                        if (!name.equals("MY_LIST")) {
                            Log2.warn("No enum constant ar.zalvilin.core.data.SeriesCategoryType.".concat(name));
                            categoryType = 0;
                        } else {
                            categoryType = 5;
                        }
                    }
                } else {
                    NullChecks.fail("Name is null");
                    categoryType = 0;
                }
                // Both longs come after the name in the parcel, but they are passed to the
                // constructor on either side of the code, first and third.
                long firstValue = source.readLong();
                long secondValue = source.readLong();
                return new SeriesCategory3(firstValue, categoryType, secondValue);
            }
            case 9:
                return new NavigationArgs( source.readInt() != 0);
            case 10:
                return new IdArgument(source.readLong());
            case 11:
                return new SortArguments(source.readLong());
            case 12: {
                String name = source.readString();
                // Starts at 4, the code "FF_BUTTON" keeps; the other three names give 1 to 3 and
                // unmatched ones give 0.
                int stepType = 4;
                if (name != null) {
                    if (name.equals("TIME_BAR_BACKWARD")) {
                        stepType = 1;
                    } else if (name.equals("TIME_BAR_FORWARD")) {
                        stepType = 2;
                    } else if (name.equals("RW_BUTTON")) {
                        stepType = 3;
                    } else if (!name.equals("FF_BUTTON")) {
                        Log2.warn("No enum constant ar.zalvilin.tv.settings.ui.playback.SkipStepType.".concat(name));
                        stepType = 0;
                    }
                } else {
                    NullChecks.fail("Name is null");
                    stepType = 0;
                }
                return new SkipStepArgs(stepType);
            }
            case 13:
                // The library's full-span item of StaggeredGridLayoutManager (position, gap
                // direction, the unwanted-gap flag, the gap of each span); its class is closed to
                // other packages, so its own creator is looked up by name.
                return fullSpanItemCreator().createFromParcel(source);
            case 14:
                // The library's StaggeredGridLayoutManager state: anchor, span offsets, span lookup,
                // the three layout flags and the full-span items.
                return StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(source);
            case 15:
                // Java evaluates arguments left to right, so this reads a long, a string, two
                // booleans and a nullable Long in that order.
                return new PlaylistArgs4(source.readLong(), source.readString(), source.readInt() != 0, source.readInt() != 0, source.readInt() != 0 ? Long.valueOf(source.readLong()) : null);
            case 16:
                // The constructor takes the parcel itself and does its own reading, as for codes 6
                // and 25.
                return new ExtraArgs(source);
            case 17:
                return new FlagArgs( source.readInt() != 0);
            case 18:
                return new PlaylistArgs2(source.readLong());
            case 19:
                return new PlaylistInfo(source.readLong());
            case 20:
                return new ToggleArgs2( source.readInt() != 0);
            case 21:
                return new NameArgs(source.readString());
            case 22:
                return new TimeArgs(source.readLong());
            case 23: {
                String name = source.readString();
                // Starts at 3, the code "SOURCE" keeps; "CHANNEL" gives 1, "GROUP" gives 2 and
                // unmatched names give 0.
                int offsetType = 3;
                if (name != null) {
                    if (name.equals("CHANNEL")) {
                        offsetType = 1;
                    } else if (name.equals("GROUP")) {
                        offsetType = 2;
                    } else if (!name.equals("SOURCE")) {
                        Log2.warn("No enum constant ar.zalvilin.tv.settings.ui.commons.TvGuideTimeOffsetType.".concat(name));
                        offsetType = 0;
                    }
                } else {
                    NullChecks.fail("Name is null");
                    offsetType = 0;
                }
                Long offset = source.readInt() != 0 ? Long.valueOf(source.readLong()) : null;
                // The nested parcelable is read with TimeOffsetArgs' class loader and cast to
                // ChannelGroupData; a null read stays null through the cast.
                ChannelGroupData groupData = (ChannelGroupData) source.readParcelable(TimeOffsetArgs.class.getClassLoader());
                // The count int and then the flag follow the group data, in that order.
                int count = source.readInt();
                boolean flag = source.readInt() != 0;
                return new TimeOffsetArgs(offsetType, offset, groupData, count, flag);
            }
            case 24:
                return new UrlArgs(source.readString());
            case 25:
                return new DataArgs(source);
            case 26:
                // Three strings, read in argument order.
                return new UpdateArgs(source.readString(), source.readString(), source.readString());
            case 27:
                return new PairArgs(source.readString(), source.readString());
            case 28:
                return new StringArgs(source.readString());
            default:
                // Unmatched codes land here and read a single string.
                return new DefaultArgs(source.readString());
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Each code must give the array type of the object that createFromParcel builds for the
        // same code.
        switch ( type ) {
            case 0:
                return new ToggleArgs[size];
            case 1:
                return new TimedToggleArgs[size];
            case 2:
                return new ReminderArgs[size];
            case 3:
                return new BackupUrlArgs[size];
            case 4:
                return new ResultReceiver[size];
            case 5:
                return new SearchArgs[size];
            case 6:
                return new ScrollSavedState[size];
            case 7:
                return new SeriesArgs[size];
            case 8:
                return new SeriesCategory3[size];
            case 9:
                return new NavigationArgs[size];
            case 10:
                return new IdArgument[size];
            case 11:
                return new SortArguments[size];
            case 12:
                return new SkipStepArgs[size];
            case 13:
                // The full-span item's class cannot be named here, so its own creator builds the
                // array.
                return fullSpanItemCreator().newArray(size);
            case 14:
                return new StaggeredGridLayoutManager.SavedState[size];
            case 15:
                return new PlaylistArgs4[size];
            case 16:
                return new ExtraArgs[size];
            case 17:
                return new FlagArgs[size];
            case 18:
                return new PlaylistArgs2[size];
            case 19:
                return new PlaylistInfo[size];
            case 20:
                return new ToggleArgs2[size];
            case 21:
                return new NameArgs[size];
            case 22:
                return new TimeArgs[size];
            case 23:
                return new TimeOffsetArgs[size];
            case 24:
                return new UrlArgs[size];
            case 25:
                return new DataArgs[size];
            case 26:
                return new UpdateArgs[size];
            case 27:
                return new PairArgs[size];
            case 28:
                return new StringArgs[size];
            default:
                return new DefaultArgs[size];
        }
    }

    /** The creator of StaggeredGridLayoutManager's full-span item, which only its package can name. */
    private static Parcelable.Creator fullSpanItemCreator() {
        try {
            // Looked up on each call; getField sees only public fields, and get(null) reads the
            // static value.
            return (Parcelable.Creator) Class.forName("androidx.recyclerview.widget.StaggeredGridLayoutManager$LazySpanLookup$FullSpanItem").getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked IllegalStateException, since the Creator
            // methods cannot declare checked exceptions.
            throw new IllegalStateException(e);
        }
    }
}
