/*
 * Holds a key, a label and an item list in public mutable fields, and treats two descriptors as
 * equal when all three fields are equal, with null allowed in each.
 */
package unnamed;

import java.util.Objects;

import java.util.List;

public final class Descriptor {
    public String key;

    public String label;

    public List items;


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Descriptor)) {
            return false;
        }
        Descriptor md2 = (Descriptor) obj;
        return Objects.equals(key, md2.key) &&
                Objects.equals(label, md2.label) &&
                Objects.equals(items, md2.items);
    }

    @Override
    public final int hashCode() {
        // The hash uses the same three fields as equals, so equal descriptors always hash alike.
        return Objects.hash(key, label, items);
    }
}
