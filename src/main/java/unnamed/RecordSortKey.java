/*
 * Holds ten immutable fields set once in the constructor and defines value equality over all of
 * them. This lets two keys with the same contents count as equal in hash maps, sets, or
 * comparisons. equals checks the primitive fields first, as a cheap early exit, and then compares
 * the object fields. hashCode hashes the same ten fields, so it stays consistent with equals.
 */
package unnamed;

import androidx.media3.exoplayer.source.MediaSource;

import java.util.Objects;

public final class RecordSortKey {
  public final long recordId;
  public final Timeline2 category;
  public final int sortIndex;
  public final MediaSource.MediaPeriodId title;
  public final long timestamp;
  public final Timeline2 subtitle;
  public final int position;
  public final MediaSource.MediaPeriodId extra;
  public final long lastPlayed;
  public final long duration;

  public RecordSortKey(long recordId, Timeline2 category, int sortIndex, MediaSource.MediaPeriodId title, long timestamp,
                       Timeline2 subtitle, int position, MediaSource.MediaPeriodId extra, long lastPlayed, long duration) {
    this.recordId = recordId;
    this.category = category;
    this.sortIndex = sortIndex;
    this.title = title;
    this.timestamp = timestamp;
    this.subtitle = subtitle;
    this.position = position;
    this.extra = extra;
    this.lastPlayed = lastPlayed;
    this.duration = duration;
  }

  /**
   * Only objects of exactly this class can be equal. category is dereferenced directly, so it must
   * be non-null. title, subtitle and extra go through Objects.equals, which accepts null.
   */
  @Override
  public final boolean equals(Object o) {
    if (this != o) {
      if (o != null) {
        Class otherClass = o.getClass();
        if (RecordSortKey.class == otherClass) {
          RecordSortKey other = (RecordSortKey)o;
          if (recordId != other.recordId) {
            return false;
          }

          if (sortIndex != other.sortIndex) {
            return false;
          }

          if (timestamp != other.timestamp) {
            return false;
          }

          if (position != other.position) {
            return false;
          }

          if (lastPlayed != other.lastPlayed) {
            return false;
          }

          if (duration != other.duration) {
            return false;
          }

          if (!category.equals(other.category)) {
            return false;
          }

          if (!Objects.equals(title, other.title)) {
            return false;
          }

          if (!Objects.equals(subtitle, other.subtitle)) {
            return false;
          }

          if (!Objects.equals(extra, other.extra)) {
            return false;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }

  @Override
  public final int hashCode() {
    Long boxedRecordId = recordId;
    Integer boxedSortIndex = sortIndex;
    Long boxedTimestamp = timestamp;
    Integer boxedPosition = position;
    Long boxedLastPlayed = lastPlayed;
    Long boxedDuration = duration;
    return Objects.hash(boxedRecordId, category, boxedSortIndex, title, boxedTimestamp, subtitle, boxedPosition, extra, boxedLastPlayed, boxedDuration);
  }
}
