/*
 * Immutable value holding an application's identifier, version, display version, installation
 * UUID, development platform and platform version, with value-based equals, hashCode and toString.
 * The three methods read the same six fields, so equal objects always hash alike. Identifier and
 * version are dereferenced without null checks in equals and hashCode, while the other four fields
 * may be null.
 */
package unnamed;

public final class ApplicationInfo2 extends InfoBase {
    public final String developmentPlatform;
    public final String developmentPlatformVersion;
    public final String displayVersion;
    public final String identifier;
    public final String installationUuid;
    public final String version;

    /**
     * Stores each argument as given. Identifier and version must be non-null, or equals and
     * hashCode throw NullPointerException.
     */
    public ApplicationInfo2(String identifier, String version, String displayVersion, String installationUuid, String developmentPlatform, String developmentPlatformVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.installationUuid = installationUuid;
        this.developmentPlatform = developmentPlatform;
        this.developmentPlatformVersion = developmentPlatformVersion;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof InfoBase) {
            ApplicationInfo2 that = (ApplicationInfo2) ((InfoBase) other);
            // Identifier and version are compared with plain equals. The other four fields use
            // null-safe comparison, so two nulls match and a null never equals a non-null value.
            return this.identifier.equals(that.identifier) && this.version.equals(that.version) && (this.displayVersion == null ? that.displayVersion == null : this.displayVersion.equals(that.displayVersion)) && ((this.installationUuid == null ? that.installationUuid == null : this.installationUuid.equals(that.installationUuid)) && ((this.developmentPlatform == null ? that.developmentPlatform == null : this.developmentPlatform.equals(that.developmentPlatform)) && (this.developmentPlatformVersion == null ? that.developmentPlatformVersion == null : this.developmentPlatformVersion.equals(that.developmentPlatformVersion))));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in a fixed order by multiplying and XOR-ing. A null optional field adds
        // 0, so an object whose display version is null hashes the same as one with an empty-hash
        // display version.
        return ((((((((this.version.hashCode() ^ ((this.identifier.hashCode() ^ 1000003) * 1000003)) * 1000003) ^ (this.displayVersion == null ? 0 : this.displayVersion.hashCode())) * -721379959) ^ (this.installationUuid == null ? 0 : this.installationUuid.hashCode())) * 1000003) ^ (this.developmentPlatform == null ? 0 : this.developmentPlatform.hashCode())) * 1000003) ^ (this.developmentPlatformVersion == null ? 0 : this.developmentPlatformVersion.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Application{identifier=");
        sb.append(this.identifier);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", displayVersion=");
        sb.append(this.displayVersion);
        // The text always shows organization as null, since the class has no such field.
        sb.append(", organization=");
        sb.append("null");
        sb.append(", installationUuid=");
        sb.append(this.installationUuid);
        sb.append(", developmentPlatform=");
        sb.append(this.developmentPlatform);
        sb.append(", developmentPlatformVersion=");
        // The last field value and the closing brace are passed with the builder to
        // StringFormatter.format, which produces the final string.
        return StringFormatter.format(sb, this.developmentPlatformVersion, "}");
    }
}
