package unnamed;

import java.util.List;

/**
 * The library's empty list (kotlin.collections.emptyList), under the name LoadBlock reads it.
 */
public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
