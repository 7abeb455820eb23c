package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A frozen state of the crypto primitive registry: the primitive constructors by their
 * (key class, primitive class) pair and the primitive wrappers by primitive class. It copies the
 * builder's maps, so later registrations on that builder do not change it.
 */
public final class RegistrySnapshot {
    public final Map constructorMap;
    public final Map wrapperMap;

    public RegistrySnapshot(TaggedHolder builder) {
        this.constructorMap = new HashMap((Map) builder.first);
        this.wrapperMap = new HashMap((Map) builder.second);
    }
}
