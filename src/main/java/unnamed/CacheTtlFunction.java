/*
 * Maps a SearchData argument to a Long: 0 when it is null or its search is completed, otherwise
 * 200.
 */
package unnamed;

public final class CacheTtlFunction implements ResultFunction {
    public static final CacheTtlFunction INSTANCE = new CacheTtlFunction();

    @Override
    public final Object invoke(Object debugSearchData) {
        SearchData searchData = (SearchData) debugSearchData;
        return Long.valueOf((searchData == null || searchData.isSearchCompleted) ? 0L : 200L);
    }
}
