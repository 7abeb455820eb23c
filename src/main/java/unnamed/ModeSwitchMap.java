package unnamed;

/**
 * The movie and series grids' mapping of a category type (SeriesCategory3.type, 1 playlist,
 * 2 all, 3 category, 4 history, 5 my list) to the branch their category switches take, indexed by
 * the type's ordinal (StringFormatter.ordinalOf). Branch 1 is a playlist's "all" category (the
 * grids look up the category carrying the all-VOD marker), 2 a category (found by the first item's
 * category id); 3 and 4 are history and my list, which get fixed messages (4's is the empty
 * favourites text, so 4 is my list). Other types map to 0. Reading of the grids' branches: no file
 * holds the map itself.
 */
public final class ModeSwitchMap {
    public static final int[] ordinalMap = new int[5];

    static {
        ordinalMap[1] = 1;
        ordinalMap[2] = 2;
        ordinalMap[3] = 3;
        ordinalMap[4] = 4;
    }

    private ModeSwitchMap() {
    }
}
