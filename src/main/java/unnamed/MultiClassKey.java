/*
 * Key built from up to three classes for hash-based lookups. The no-argument constructor leaves
 * every field null, so a caller can fill in and reuse one instance. first and second must be
 * non-null whenever equals or hashCode runs, while third may be null.
 */
package unnamed;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class cls, Class cls2, Class cls3) {
        this.first = cls;
        this.second = cls2;
        this.third = cls3;
    }

    public MultiClassKey() {
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MultiClassKey.class != obj.getClass()) {
            return false;
        }
        MultiClassKey multiClassKey = (MultiClassKey) obj;
        // Only third goes through CatchupUtils.equalClasses, matching hashCode, which treats only
        // third as nullable.
        if (this.first.equals(multiClassKey.first) && this.second.equals(multiClassKey.second)) {
            return CatchupUtils.equalClasses(this.third, multiClassKey.third);
        }
        return false;
    }

    public int hashCode() {
        int iHashCode = ((this.first.hashCode() * 31) + this.second.hashCode()) * 31;
        Class cls = this.third;
        return iHashCode + (cls != null ? cls.hashCode() : 0);
    }

    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + '}';
    }
}
