/*
 * Immutable holder of four constructor values. The list is stored by reference as passed, so later
 * changes by the caller show through the instance field.
 */
package unnamed;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class ResultBundle {
    public static final int FLAGS;
    public final LongPair2 code;
    public final List instance;
    public final ResultMetadata items;
    public final String metadata;

    static {
        FLAGS = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public ResultBundle(LongPair2 longPair2, List list, ResultMetadata resultMetadata, String str) {
        this.code = longPair2;
        this.instance = list;
        this.items = resultMetadata;
        this.metadata = str;
    }
}
