/*
 * Immutable list of media3 TrackGroups that rejects duplicate groups, compares by contents and
 * caches its hash code; indexOf and getTrackGroup look groups up by position.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class TrackGroupArray2 {

    /**
     * Shared instance holding no groups.
     */
    public static final TrackGroupArray2 INSTANCE = new TrackGroupArray2();
    public final ImmutableArrayList trackGroups;
    public final int length;
    public int cachedHashCode;

    static {
        Defaults4.init(0);
    }

    public TrackGroupArray2(TrackGroup... trackGroupArr) {
        this.trackGroups = Defaults3.copyOf(trackGroupArr);
        this.length = trackGroupArr.length;

        int i;
        // Every pair with i2 below i3 is compared, so construction time grows with the square of
        // the group count; each equal pair is passed to IntRanges.check with an
        // IllegalArgumentException.
        for (int i2 = 0; i2 < this.trackGroups.length; i2 = i) {
            i = i2 + 1;
            for (int i3 = i; i3 < this.trackGroups.length; i3++) {
                if (this.trackGroups.get(i2).equals(this.trackGroups.get(i3))) {
                    IntRanges.check("", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackGroupArray2 trackGroupArray2 = (TrackGroupArray2) obj;
        if (this.length != trackGroupArray2.length || !this.trackGroups.equals(trackGroupArray2.trackGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A hash of 0 counts as not yet computed, so an array whose real hash is 0 recomputes it
        // on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = this.trackGroups.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        return this.trackGroups.toString();
    }

    public final int indexOf(TrackGroup trackGroup) {
        int indexOf = this.trackGroups.indexOf(trackGroup);
        // Any non-negative index from the list is returned unchanged; an absent group gives -1.
        if (indexOf >= 0) {
            return indexOf;
        }
        return -1;
    }

    public final TrackGroup getTrackGroup(int i) {
        return (TrackGroup) this.trackGroups.get(i);
    }
}
