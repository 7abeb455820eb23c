/*
 * Value object for an action string paired with a fixed package name and an enabled flag.
 */
package unnamed;

import java.util.Arrays;

public final class PackageIdentity {

    public final String action;

    public final String packageName;

    public final boolean enabled;

    public PackageIdentity(String str, boolean z) {
        // An empty action is rejected here. The package name is the same constant for every
        // instance.
        Checks.checkNotEmpty(str);
        this.action = str;
        Checks.checkNotEmpty("com.google.android.gms");
        this.packageName = "com.google.android.gms";
        this.enabled = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageIdentity)) {
            return false;
        }
        PackageIdentity identity = (PackageIdentity) obj;
        // Equality compares action, package name and the flag. The null comparison is always
        // equal, so it never affects the result.
        return MathUtils.equal(this.action, identity.action) && MathUtils.equal(this.packageName, identity.packageName) && MathUtils.equal((Object) null, (Object) null) && this.enabled == identity.enabled;
    }

    @Override
    public final int hashCode() {
        // The null and 4225 entries are the same in every instance, so the hash stays consistent
        // with equals.
        return Arrays.hashCode(new Object[]{this.action, this.packageName, null, 4225, Boolean.valueOf(this.enabled)});
    }

    @Override
    public final String toString() {
        // toString returns the action string itself.
        String str = this.action;
        if (str == null) {
            Checks.reportNull(null);
            throw null;
        }
        return str;
    }
}
