/*
 * Holds two final map references, channelsMap keyed by Long and programsMap, with equality,
 * hashing and toString based on their contents; EMPTY uses MapHolder.INSTANCE for both.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ProgramsData {
    public static final ProgramsData EMPTY;
    public final Map<Long, List<ChannelForTvGuide>> channelsMap;
    public final Map programsMap;

    public ProgramsData(Map map, Map map2) {
        this.channelsMap = map;
        this.programsMap = map2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgramsData)) {
            return false;
        }
        ProgramsData programsData = (ProgramsData) obj;
        // channelsMap goes through Equality.areEqual, but programsMap calls its own equals, so
        // programsMap must not be null.
        return Equality.areEqual(this.channelsMap, programsData.channelsMap) && this.programsMap.equals(programsData.programsMap);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × channelsMap hash + programsMap hash, so swapping the two maps changes
        // the result.
        return this.programsMap.hashCode() + (this.channelsMap.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ProgramsData(channelsMap=" + this.channelsMap + ", programsMap=" + this.programsMap + ")";
    }

    static {
        MapHolder mapHolder = MapHolder.INSTANCE;
        EMPTY = new ProgramsData(mapHolder, mapHolder);
    }
}
