package unnamed;

import java.util.Comparator;

/**
 * A comparator handed on as given (kind 15: the playlists settings' order, PlaylistsSettingsFragment);
 * it compares with the wrapped one.
 */
public final class ComparatorWrapper implements Comparator<Object> {
    public final int kind;
    public final Comparator comparator;

    public ComparatorWrapper(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public int compare(Object a, Object b) {
        return comparator.compare(a, b);
    }
}
