/*
 * Passes each element to elementAdapter between the begin and end collection calls of the reader
 * or writer. The kind chosen at construction only decides which collection read() builds, through
 * createCollection(). write() does the same thing for every kind, iterating in the collection's
 * own order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * Reads and writes collections element by element; kind 0 uses an ArrayList, any other kind a LinkedHashSet.
 */
public final class CollectionTypeAdapter extends ValueAdapter {
    public static final TypeFactory ARRAY_FACTORY = new TypeFactory(2);
    public final int kind;
    public final ValueAdapter elementAdapter;

    public CollectionTypeAdapter(ValueAdapter elementAdapter, int kind) {
        super();
        this.kind = kind;
        this.elementAdapter = elementAdapter;
    }

    @Override
    public final String toString() {
        return elementAdapter + ".collection()";
    }

    @Override
    public final void write(ValueWriter writer, Object value) {
        int kind = this.kind;
        ValueAdapter elementAdapter = this.elementAdapter;
        switch (kind) {
            case 0:
                {
                    Collection collection = (Collection) value;
                    writer.beginCollection();
                    // Every element is written before the collection is closed, so an empty
                    // collection writes only the begin and end calls.
                    for (Object element : collection) {
                        elementAdapter.write(writer, element);
                    }
                    writer.endCollection(1, 2, ']');
                    return;
                }
            default:
                {
                    Collection collection = (Collection) value;
                    writer.beginCollection();
                    for (Object element : collection) {
                        elementAdapter.write(writer, element);
                    }
                    writer.endCollection(1, 2, ']');
                    return;
                }
        }
    }

    @Override
    public final Object read(ValueReader reader) {
        int kind = this.kind;
        ValueAdapter elementAdapter = this.elementAdapter;
        switch (kind) {
            case 0:
                {
                    // Kind 0 always gets an ArrayList from createCollection(), which is why the
                    // cast in the loop holds.
                    Collection collection = createCollection();
                    reader.beginCollection();
                    // Elements are read until hasMore() is false; endCollection() then pairs with
                    // the earlier beginCollection().
                    while (reader.hasMore()) {
                        Object element = elementAdapter.read(reader);
                        ((ArrayList) collection).add(element);
                    }
                    reader.endCollection();
                    return collection;
                }
            default:
                {
                    Collection collection = createCollection();
                    reader.beginCollection();
                    while (reader.hasMore()) {
                        // A LinkedHashSet drops a repeated element and keeps first-seen order;
                        // e.g. reading 1, 2, 1 yields [1, 2].
                        collection.add(elementAdapter.read(reader));
                    }
                    reader.endCollection();
                    return collection;
                }
        }
    }

    /**
     * Returns a new empty collection on each call, so separate read() results never share storage.
     */
    public final Collection createCollection() {
        switch (kind) {
            case 0:
                return new ArrayList<>();
            default:
                return new LinkedHashSet<>();
        }
    }
}
