/*
 * Holds one programme-guide source as a value with final fields: id, optional playlist, type,
 * name, URL, time offset, etag, last-modified text, file size and last update time. equals,
 * hashCode and toString all cover the same ten fields, so equal instances act as one key in sets
 * and maps. The other methods answer questions for callers: whether the source is a Stalker
 * portal, and whether any playlist assignment in a list points at it, either directly or through
 * the default source id in AppSettings.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TvgSource {
    public final long id;
    public final String url;
    public final String etag;
    public final String lastModified;
    /**
     * Nullable, like playlistId, etag and lastModified; equals and hashCode treat null as a value
     * of its own.
     */
    public final Long lastFileSize;
    public final Long playlistId;
    public final SourceType type;
    public final String name;
    public final int timeOffset;
    public final long lastUpdateTime;

    public TvgSource(final long id, final Long playlistId, final SourceType type, final String name, final String url, final int timeOffset, final String etag, final String lastModified, final Long lastFileSize, final long lastUpdateTime) {
        this.id = id;
        this.playlistId = playlistId;
        this.type = type;
        this.name = name;
        this.url = url;
        this.timeOffset = timeOffset;
        this.etag = etag;
        this.lastModified = lastModified;
        this.lastFileSize = lastFileSize;
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public final boolean equals(final Object o) {
        // The same reference returns true at once. Otherwise every field must match, and nullable
        // fields are compared with Intrinsics.areEqual, where two nulls count as equal.
        if (this != o) {
            if (!(o instanceof TvgSource)) {
                return false;
            }
            final TvgSource tvgSource = (TvgSource)o;
            if (this.id != tvgSource.id || !Intrinsics.areEqual(this.playlistId, tvgSource.playlistId) || this.type != tvgSource.type || !Intrinsics.areEqual(this.name, tvgSource.name) || !Intrinsics.areEqual(this.url, tvgSource.url) || this.timeOffset != tvgSource.timeOffset || !Intrinsics.areEqual(this.etag, tvgSource.etag) || !Intrinsics.areEqual(this.lastModified, tvgSource.lastModified) || !Intrinsics.areEqual(this.lastFileSize, tvgSource.lastFileSize) || this.lastUpdateTime != tvgSource.lastUpdateTime) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long id = this.id;
        final Long playlistId = this.playlistId;
        int hashCode = 0;
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for example,
        // id 5 gives 5.
        final int n = (int)(id ^ id >>> 32);
        int n2;
        if (playlistId == null) {
            n2 = 0;
        }
        else {
            n2 = playlistId.hashCode();
        }
        // Polynomial hash with factor 31; with id 1 and no playlist, the first term is (1*31+0)*31
        // = 961 before type's hash is added. type, name and url are dereferenced without checks,
        // so they must be non-null.
        final int n3 = ((((this.type.hashCode() + (n * 31 + n2) * 31) * 31 + this.name.hashCode()) * 31 + this.url.hashCode()) * 31 + this.timeOffset) * 31;
        final String etag = this.etag;
        final int n4 = (n3 + (etag == null ? 0 : etag.hashCode())) * 31;
        final String lastModified = this.lastModified;
        final int n5 = (n4 + (lastModified == null ? 0 : lastModified.hashCode())) * 31;
        final Long lastFileSize = this.lastFileSize;
        // A null size leaves hashCode at its initial 0.
        if (lastFileSize != null) {
            hashCode = lastFileSize.hashCode();
        }
        final int n6 = (n5 + hashCode) * 31;
        final long lastUpdateTime = this.lastUpdateTime;
        // Same high-XOR-low fold as the id.
        return n6 + (int)(lastUpdateTime >>> 32 ^ lastUpdateTime);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor-parameter order; nulls print as the text null.
        final StringBuilder sb = new StringBuilder("TvgSource(id=");
        sb.append(this.id);
        sb.append(", playlistId=");
        sb.append(this.playlistId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", timeOffset=");
        sb.append(this.timeOffset);
        sb.append(", etag=");
        sb.append(this.etag);
        sb.append(", lastModified=");
        sb.append(this.lastModified);
        sb.append(", lastFileSize=");
        sb.append(this.lastFileSize);
        sb.append(", lastUpdateTime=");
        sb.append(this.lastUpdateTime);
        sb.append(")");
        return sb.toString();
    }

    /** The guide's address and name under the names the assign-EPG view model reads. */
    public final String getTvgUrl() {
        return url;
    }

    public final String getPlaylistName() {
        return name;
    }

    public final boolean isStalkerPortal() {
        return this.type == SourceType.STALKER_PORTAL;
    }

    // True if an assignment points at this source, or has no source and this is the default one.
    public final boolean hasMatchingPlaylist(final List<PlaylistTvgSourceAssignment> list) {
        // An empty list returns false without reading AppSettings.
        if (!list.isEmpty()) {
            for (final PlaylistTvgSourceAssignment assignment : list) {
                final Long tvgSourceId = assignment.tvgSourceId;
                final long id = this.id;
                // A null tvgSourceId matches only the source whose id equals the default source
                // id, so with default 3 it matches id 3 but not id 4.
                if ((tvgSourceId != null && tvgSourceId.longValue() == id) || (assignment.tvgSourceId == null && id == AppSettings.instance.getDefaultTvgSourceId())) {
                    return true;
                }
            }
        }
        // Reached when the list is empty or no assignment matched.
        return false;
    }
}
