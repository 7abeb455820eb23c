/*
 * Value object pairing an architecture and a library name with a build id; equality and hashing
 * both use all three fields, so equal mappings hash alike and can key hash-based collections.
 */
package unnamed;

public final class ArchBuildIdMapping extends Mapping {
    public final String arch;
    public final String libraryName;
    public final String buildId;

    public ArchBuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof Mapping) {
                ArchBuildIdMapping mapping = (ArchBuildIdMapping) (Mapping) obj;
                // Each field is dereferenced here and in hashCode, so none may be null; the
                // strings are compared with case-sensitive equality.
                if (this.arch.equals(mapping.arch) && this.libraryName.equals(mapping.libraryName) && this.buildId.equals(mapping.buildId)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the three string hashes with the multiplier 1000003: arch first, then libraryName,
        // then buildId. Int overflow simply wraps around.
        return (this.buildId.hashCode() ^ (((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        return StringFormatter.finish(sb, this.buildId, "}");
    }
}
