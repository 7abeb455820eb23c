package unnamed;

import java.util.List;

/**
 * Items each shown under a name (DispatchingLambda 21 labels index i "names[i]: title of item i";
 * it is the only user and no file builds one). Reading: a labelled list of titled items, names and
 * items side by side.
 */
public final class TitledList {
    /** An item with a title. */
    public interface Item {
        String getTitle();
    }

    public final String[] names;
    public final List<? extends Item> items;

    public TitledList(String[] names, List<? extends Item> items) {
        this.names = names;
        this.items = items;
    }

    public Item getItem(int index) {
        return items.get(index);
    }
}
