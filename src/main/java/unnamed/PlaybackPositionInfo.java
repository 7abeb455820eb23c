/*
 * Immutable snapshot of a media3 playback position. It records the window and period, each by
 * index and uid, plus the MediaItem. It also holds the position and content position in
 * milliseconds and the ad group and ad indexes. The constructor checks that both indexes are
 * non-negative. equals and hashCode cover all nine fields, and toString adds the ad fields only
 * when an ad group is set.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import java.util.Objects;

public final class PlaybackPositionInfo {

    public final int windowIndex;
    public final Object windowsUid;
    public final MediaItem mediaItem;
    public final int periodIndex;
    public final Object periodUid;
    public final long positionMs;
    public final long contentPositionMs;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;

    public PlaybackPositionInfo(
            Object windowsUid,
            int windowIndex,
            MediaItem mediaItem,
            Object periodUid,
            int periodIndex,
            long positionMs,
            long contentPositionMs,
            int adGroupIndex,
            int adIndexInAdGroup) {
        // Only the window and period indexes are checked, so a negative index fails here. The ad
        // indexes are stored unchecked, which lets -1 be held for them.
        MediaChecks.checkStateValid(windowIndex >= 0);
        MediaChecks.checkStateValid(periodIndex >= 0);
        this.windowsUid = windowsUid;
        this.windowIndex = windowIndex;
        this.mediaItem = mediaItem;
        this.periodUid = periodUid;
        this.periodIndex = periodIndex;
        this.positionMs = positionMs;
        this.contentPositionMs = contentPositionMs;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackPositionInfo playbackPositionInfo = (PlaybackPositionInfo) obj;
        // The six primitive fields are compared first, then the three object fields with the
        // null-safe Objects.equals.
        return windowIndex == playbackPositionInfo.windowIndex
                && periodIndex == playbackPositionInfo.periodIndex
                && positionMs == playbackPositionInfo.positionMs
                && contentPositionMs == playbackPositionInfo.contentPositionMs
                && adGroupIndex == playbackPositionInfo.adGroupIndex
                && adIndexInAdGroup == playbackPositionInfo.adIndexInAdGroup
                && Objects.equals(mediaItem, playbackPositionInfo.mediaItem)
                && Objects.equals(windowsUid, playbackPositionInfo.windowsUid)
                && Objects.equals(periodUid, playbackPositionInfo.periodUid);
    }
    @Override
    public int hashCode() {
        // Hashes exactly the nine fields that equals compares, so equal snapshots get equal
        // hashes.
        return Objects.hash(new Object[]{windowsUid, Integer.valueOf(windowIndex), mediaItem, periodUid, Integer.valueOf(periodIndex), Long.valueOf(positionMs), Long.valueOf(contentPositionMs), Integer.valueOf(adGroupIndex), Integer.valueOf(adIndexInAdGroup)});
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mediaItem=");
        sb.append(windowIndex);
        sb.append(", period=");
        sb.append(periodIndex);
        sb.append(", pos=");
        sb.append(positionMs);
        // An adGroupIndex of -1 leaves out the content position and ad indexes. For example,
        // window 0, period 1 and pos 5000 with no ad group prints mediaItem=0, period=1, pos=5000.
        if (adGroupIndex != -1) {
            sb.append(", contentPos=");
            sb.append(contentPositionMs);
            sb.append(", adGroup=");
            sb.append(adGroupIndex);
            sb.append(", ad=");
            sb.append(adIndexInAdGroup);
        }
        return sb.toString();
    }

    static {
        SharedHelpers.keyBranches(0, 1, 2, 3, 4);
        Defaults4.keyBranch(5);
        Defaults4.keyBranch(6);
    }
}
