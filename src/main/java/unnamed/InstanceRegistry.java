/*
 * Holds one static, insertion-ordered set that callers reach without creating an instance.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class InstanceRegistry {
    public static final LinkedHashSet registry = new LinkedHashSet();
}
