/*
 * Holds an immutable list of track-group entries, built through Defaults3.wrap, with equality and
 * hash code both taken from that list. containsTrackType scans every entry for one whose group has
 * the requested type and at least one set flag.
 */
package unnamed;

public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY;
    public final Defaults3 trackGroups;

    static {
        Flag flag = Defaults3.DEFAULT;
        EMPTY = new TrackGroupArray(ImmutableArrayList.EMPTY);
        Defaults4.initialize(0);
    }

    public TrackGroupArray(ImmutableArrayList immutableArrayList) {
        this.trackGroups = Defaults3.wrap(immutableArrayList);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackGroupArray.class != obj.getClass()) {
            return false;
        }
        TrackGroupArray trackGroupArray = (TrackGroupArray) obj;
        return this.trackGroups.equals(trackGroupArray.trackGroups);
    }

    public final boolean containsTrackType(int i) {
        int i2 = 0;
        while (true) {
            Defaults3 defaults3 = this.trackGroups;
            if (i2 >= defaults3.size()) {
                return false;
            }
            FlagSet flagSet = (FlagSet) defaults3.get(i2);
            // An entry matches only if some flag is true and its group's type equals i: flags
            // [false, true] with type 2 give true for i = 2, while all-false flags skip the entry
            // whatever its type.
            int length = flagSet.flags.length;
            for (int i3 = 0; i3 < length; i3++) {
                if (flagSet.flags[i3]) {
                    if (flagSet.trackGroup.type == i) {
                        return true;
                    }
                }
            }
            i2++;
        }
    }

    @Override
    public final int hashCode() {
        return this.trackGroups.hashCode();
    }
}
