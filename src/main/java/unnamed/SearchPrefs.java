package unnamed;

/**
 * The search scope last opened from the main screen (SearchArgs' scopes: 1 all, 2 TV, 3 VOD). The
 * main activity records it before it opens the search screen with the same scope.
 */
public final class SearchPrefs {
    private static int lastSearchType;

    private SearchPrefs() {
    }

    public static int getLastSearchType() {
        return lastSearchType;
    }

    public static void setLastSearchType(int searchType) {
        lastSearchType = searchType;
    }
}
