/*
 * Snapshot of a search: movies, series and channels each grouped in a map keyed by Long, plus
 * programs data and whether the search has finished. Equality, hashing and toString cover all five
 * fields in the same order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SearchData {
    public final Map<Long, List<CacheEntry>> moviesMap;
    public final Map<Long, List<SeriesForList>> seriesMap;
    public final Map<Long, List<ChannelForTvGuide>> channelsMap;
    public final ProgramsData programsData;
    public final boolean isSearchCompleted;

    /**
     * The maps arrive as raw types and are stored without copying, so the caller must pass the
     * declared element types, and any later change to a map shows up in equals and hashCode.
     */
    public SearchData(Map moviesMap, Map seriesMap, Map channelsMap, ProgramsData programsData, boolean isSearchCompleted) {

        this.moviesMap = moviesMap;
        this.seriesMap = seriesMap;
        this.channelsMap = channelsMap;
        this.programsData = programsData;
        this.isSearchCompleted = isSearchCompleted;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchData)) return false;
        SearchData other = (SearchData)obj;
        if (!Equality.areEqual(this.moviesMap, other.moviesMap)) return false;
        if (!Equality.areEqual(this.seriesMap, other.seriesMap)) return false;
        if (!Equality.areEqual(this.channelsMap, other.channelsMap)) return false;
        if (!Equality.areEqual(this.programsData, other.programsData)) return false;
        return this.isSearchCompleted == other.isSearchCompleted;
    }

    public final int hashCode() {
        // Null fields contribute 0, so with every reference null the hash is 1231 when the search
        // is complete and 1237 when not; each earlier field is multiplied by 31 once per later
        // field.
        int result = (this.moviesMap != null ? this.moviesMap.hashCode() : 0);
        result = result * 31 + (this.seriesMap != null ? this.seriesMap.hashCode() : 0);
        result = result * 31 + (this.channelsMap != null ? this.channelsMap.hashCode() : 0);
        result = result * 31 + (this.programsData != null ? this.programsData.hashCode() : 0);
        result = result * 31 + (this.isSearchCompleted ? 1231 : 1237);
        return result;
    }

    /**
     * Each map is printed in full, so a large result gives a long string.
     */
    public final String toString() {
        return new StringBuilder()
                .append("SearchData(moviesMap=").append(this.moviesMap)
                .append(", seriesMap=").append(this.seriesMap)
                .append(", channelsMap=").append(this.channelsMap)
                .append(", programsData=").append(this.programsData)
                .append(", isSearchCompleted=").append(this.isSearchCompleted)
                .append(")").toString();
    }
}
