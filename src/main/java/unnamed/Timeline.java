/*
 * Value object for a timeline. The constructor stores the window and period values, copies the
 * period, sample-track and track lists and the id map, and derives a total duration and a clamped
 * position from the raw lists. withPeriods ignores its argument and returns this same object.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class Timeline extends NamedItemList {

  public final int firstWindowIndex;
  public final boolean isDynamic;
  public final boolean isLive;
  public final boolean isPlaceholder;
  public final boolean isRestricted;
  public final Defaults3 periods;
  public final Attributes attributes;
  public final long durationUs;
  public final long windowDurationUs;
  public final int periodCount;
  public final long defaultPositionUs;
  public final int windowIndex;
  public final long presentationTimeUs;
  public final long positionUs;
  public final long liveOffsetUs;
  public final boolean hasPosition;
  public final ItemGroup2 manifest;
  public final Defaults3 tracks;
  public final TagMap tagMap;
  public final ItemWithList mediaItem;
  public final Defaults3 sampleTracks;

  public Timeline(
      int firstWindowIndex,
      String mediaId,
      List tracks,
      long positionUs,
      boolean isDynamic,
      long windowDurationUs,
      boolean isLive,
      int periodCount,
      long defaultPositionUs,
      int windowIndex,
      long presentationTimeUs,
      long liveOffsetUs,
      boolean forceJoin,
      boolean isPlaceholder,
      boolean isRestricted,
      ItemGroup2 manifest,
      List periods,
      List sampleTracks,
      Attributes attributes,
      Map idMap,
      List trackList,
      ItemWithList mediaItem) {
    super(mediaId, tracks, forceJoin);
    this.firstWindowIndex = firstWindowIndex;
    this.windowDurationUs = windowDurationUs;
    this.isDynamic = isDynamic;
    this.isLive = isLive;
    this.periodCount = periodCount;
    this.defaultPositionUs = defaultPositionUs;
    this.windowIndex = windowIndex;
    this.presentationTimeUs = presentationTimeUs;
    this.liveOffsetUs = liveOffsetUs;
    this.isPlaceholder = isPlaceholder;
    this.isRestricted = isRestricted;
    this.manifest = manifest;
    this.periods = Defaults3.copyOf(periods);
    this.sampleTracks = Defaults3.copyOf(sampleTracks);
    this.tagMap = TagMap.copyOf(idMap);
    this.tracks = Defaults3.copyOf(trackList);
    this.mediaItem = mediaItem;

    // The duration is the end of the last sample track if there is one, else the end of the last
    // period, else 0. For example, a last sample at timestamp 10_000_000 with duration 4_000_000
    // gives 14_000_000. The raw argument lists are read here, not the copies.
    if (!sampleTracks.isEmpty()) {
      ChannelList sample = (ChannelList) ListUtils.last(sampleTracks);
      long periodDurationUs = sample.timestamp + sample.duration;
      this.durationUs = periodDurationUs;
    } else if (!periods.isEmpty()) {
      ItemWithList period = (ItemWithList) ListUtils.last(periods);
      long periodDurationUs = period.timestamp + period.duration;
      this.durationUs = periodDurationUs;
    } else {
      this.durationUs = 0;
    }
    // This sentinel, Long.MIN_VALUE + 1, is kept unchanged instead of being clamped.
    if (positionUs == -9223372036854775807L) {
      this.positionUs = -9223372036854775807L;
    } else {
      long periodDurationUs = this.durationUs;
      // A non-negative position is capped at the duration, and a negative one counts back from the
      // end with a floor of 0. With a duration of 14_000_000: 20_000_000 becomes 14_000_000,
      // -3_000_000 becomes 11_000_000 and -20_000_000 becomes 0.
      this.positionUs =
          positionUs >= 0 ? Math.min(periodDurationUs, positionUs) : Math.max(0, periodDurationUs + positionUs);
    }
    // Tested on the raw argument, so the sentinel and every negative offset give false even when a
    // position was resolved from them.
    this.hasPosition = positionUs >= 0;
    this.attributes = attributes;
  }

  @Override
  public final Object withPeriods(List newTimelines) {
    return this;
  }
}
