package unnamed;

import java.util.Locale;

/**
 * The key a list is sorted by (KindComparator). Kind 6: a storage browser entry's title, case
 * ignored.
 */
public final class SortKeySelector implements ResultFunction {
    public final int kind;

    public SortKeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        return ((StorageEntry) item).title.toLowerCase(Locale.ROOT);
    }
}
