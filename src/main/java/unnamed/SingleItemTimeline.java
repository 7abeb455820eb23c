/*
 * Timeline with exactly one window and one period, both flagged as placeholders with unset times,
 * built around a single media item.
 */
package unnamed;

import androidx.media3.common.AdPlaybackState;

public final class SingleItemTimeline extends Timeline2 {

  public final CacheKey2 mediaItem;

  public SingleItemTimeline(CacheKey2 mediaItem) {
    this.mediaItem = mediaItem;
  }

  @Override
  public final int getWindowCount() {
    return 1;
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    // Compares by reference: only the PlaceholderTimeline.placeholderUid object maps to index 0,
    // and any other object, even an equal one, gives -1.
    return uid == PlaceholderTimeline.placeholderUid ? 0 : -1;
  }

  @Override
  public final int getPeriodCount() {
    return 1;
  }

  @Override
  public final TimelineWindow getWindow(int windowId, TimelineWindow window, long nowInMs) {
    Object uid = TimelineWindow.defaultUid;
    // windowId is ignored, so every index fills the same window. The long constant equals
    // Long.MIN_VALUE + 1, the value media3 uses for an unset time.
    window.set(
        mediaItem,
        null,
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        false,
        true,
        null,
        0L,
        -9223372036854775807L,
        0,
        0L);
    window.isPlaceholder = true;
    return window;
  }

  @Override
  public final Object getUidOfPeriod(int periodId) {
    return PlaceholderTimeline.placeholderUid;
  }

  @Override
  public final TimelinePeriod getPeriod(int periodId, TimelinePeriod period, boolean includeOpaqueKey) {
    // The opaque id and uid are filled only when includeOpaqueKey is true; otherwise both are
    // null.
    period.set(
        includeOpaqueKey ? Integer.valueOf(0) : null,
        includeOpaqueKey ? PlaceholderTimeline.placeholderUid : null,
        0,
        -9223372036854775807L,
        0L,
        AdPlaybackState.NONE,
        true);
    return period;
  }
}
