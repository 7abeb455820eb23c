/*
 * Single instance holding a fixed integer version code; instances are ordered, compared and hashed
 * by that code, and toString gives the dotted version name.
 */
package unnamed;

public final class VersionCode implements Comparable {
    public static final VersionCode INSTANCE = new VersionCode();
    public final int versionCode;

    public VersionCode() {
        versionCode = 132096;
    }

    @Override
    public final int compareTo(Object obj) {
        // Any two instances hold the same code, so this returns 0; a non-VersionCode argument
        // throws ClassCastException.
        return versionCode - ((VersionCode) obj).versionCode;
    }

    @Override
    public final boolean equals(Object obj) {
        VersionCode other;
        if (this == obj) {
            return true;
        }
        if (obj instanceof VersionCode) {
            other = (VersionCode) obj;
        } else {
            other = null;
        }
        if (other == null) {
            return false;
        }
        return versionCode == other.versionCode;
    }

    @Override
    public final int hashCode() {
        // The code is used directly as the hash, which is consistent with equals.
        return versionCode;
    }

    @Override
    public final String toString() {
        return "2.4.0";
    }
}
