/*
 * Immutable value key made of a name and five component objects, usable as a map or cache key.
 * `equals` compares all six fields, and `hashCode` combines five of them. A static initializer
 * runs once, when the class is first initialized, and touches several shared objects.
 */
package unnamed;

import java.util.Objects;

import java.util.Collections;
import java.util.List;

public final class CacheKey2 {

    public final String name;
    public final KeyPart extra;
    public final SampleBounds scope;
    public final ScanMode flags;
    public final StartupInitializer codec;
    public final ConstantKey priority;

    // Touches shared defaults so they are set up together with this class
    static {
        // Each value made here goes into a local and is then dropped. Only the object creations
        // and the prepare() and of() calls leave anything behind.
        LastSeenTracker lastSeenTracker = new LastSeenTracker();
        DefaultsValue defaultsValue = Defaults3.DEFAULT;
        ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
        List list = Collections.EMPTY_LIST;
        ImmutableArrayList otherEmptyList = ImmutableArrayList.EMPTY;
        Loader2 loader = new Loader2();
        ConstantKey constantKey = ConstantKey.INSTANCE;
        lastSeenTracker.prepare();
        loader.prepare();
        ScanMode scanMode = ScanMode.DEFAULT;
        IntSets.of(0, 1, 2, 3, 4);
        Capacity.of(5);
    }

    /**
     * The constructor takes its arguments in a different order from the fields. `codec` is the
     * second argument, not the fifth.
     */
    public CacheKey2(String str, StartupInitializer startupInitializer,
            KeyPart keyPart, SampleBounds sampleBounds, ScanMode scanMode,
            ConstantKey constantKey) {
        this.name = str;
        this.extra = keyPart;
        this.scope = sampleBounds;
        this.flags = scanMode;
        this.codec = startupInitializer;
        this.priority = constantKey;
    }

    // Equality by value
    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof CacheKey2))
            return false;
        CacheKey2 that = (CacheKey2) o;
        return Objects.equals(this.name, that.name) &&
               this.codec.equals(that.codec) &&
               Objects.equals(this.extra, that.extra) &&
               this.scope.equals(that.scope) &&
               Objects.equals(this.flags, that.flags) &&
               Objects.equals(this.priority, that.priority);
    }

    // Polynomial rolling hash (base 31); priority does not contribute
    @Override
    public final int hashCode() {
        // This expands to ((((n*31 + e)*31 + s)*31 + c)*31 + f)*31. Here n, e, s, c and f are the
        // hashes of name, extra, scope, codec and flags, and e is 0 when extra is null. Keys that
        // differ only in priority get the same hash but are still unequal.
        int result = this.name.hashCode() * 31;
        KeyPart keyPart = this.extra;
        return (this.flags.hashCode() +
               ((this.codec.hashCode() +
               ((this.scope.hashCode() + ((result + (keyPart == null ? 0 :
               keyPart.hashCode())) * 31)) * 31)) * 31)) * 31;
    }
}
