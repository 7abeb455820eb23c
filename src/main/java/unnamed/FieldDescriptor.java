/*
 * Immutable pair of a name and a property map, compared and hashed by both parts.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    /**
     * Gives an empty property map, so the result equals any descriptor with the same name that
     * also has no properties.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.emptyMap());
    }

    public boolean equals(Object obj) {
        FieldDescriptor fieldDescriptor;
        return this == obj || ((obj instanceof FieldDescriptor) && this.name.equals((fieldDescriptor = (FieldDescriptor) obj).name) && this.properties.equals(fieldDescriptor.properties));
    }

    public int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public String toString() {
        // Only the map's values are printed, not its keys.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
