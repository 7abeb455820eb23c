package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The in-memory order of a movie list (kind 0, CacheEntry rows) or a series list (kind 6,
 * SeriesForList rows) by the app's sorting mode, as the playlist queries order the same rows
 * (ContentDbCallLambda 5 and 14): mode 1 by name ignoring case, 2 by rating (highest first, none
 * last), 3 newest first (added time for movies, last modified time for series); every mode then
 * falls back to the category's position and the position in the category (none last), then id.
 * The answer is the comparison as an Integer, for KeySelector.
 */
public final class CountFilter implements Function2 {
    public final int mode;
    public final int kind;

    public CountFilter(int mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        return Integer.valueOf(compare(a, b));
    }

    private int compare(Object a, Object b) {
        int cmp = 0;
        if (mode == 1) {
            cmp = String.CASE_INSENSITIVE_ORDER.compare(name(a), name(b));
        } else if (mode == 2) {
            cmp = descendingNullsLast(rating(a), rating(b));
        } else if (mode == 3) {
            cmp = descendingNullsLast(time(a), time(b));
        }
        if (cmp == 0) {
            cmp = ascendingNullsLast(categoryPosition(a), categoryPosition(b));
        }
        if (cmp == 0) {
            cmp = ascendingNullsLast(positionInCategory(a), positionInCategory(b));
        }
        if (cmp == 0) {
            cmp = Long.compare(id(a), id(b));
        }
        return cmp;
    }

    private static <T extends Comparable<T>> int descendingNullsLast(T a, T b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return b.compareTo(a);
    }

    private static <T extends Comparable<T>> int ascendingNullsLast(T a, T b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return a.compareTo(b);
    }

    private String name(Object item) {
        return kind == 0 ? ((CacheEntry) item).name : ((SeriesForList) item).name;
    }

    private Float rating(Object item) {
        return kind == 0 ? ((CacheEntry) item).rating : ((SeriesForList) item).rating;
    }

    private Long time(Object item) {
        return kind == 0 ? ((CacheEntry) item).addedTime : ((SeriesForList) item).lastModifiedTime;
    }

    private Integer categoryPosition(Object item) {
        return kind == 0 ? ((CacheEntry) item).categoryPositionInPlaylist : ((SeriesForList) item).categoryPositionInPlaylist;
    }

    private Integer positionInCategory(Object item) {
        return kind == 0 ? ((CacheEntry) item).positionInCategory : ((SeriesForList) item).positionInCategory;
    }

    private long id(Object item) {
        return kind == 0 ? ((CacheEntry) item).id : ((SeriesForList) item).id;
    }
}
