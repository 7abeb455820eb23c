/*
 * Callback that receives playback period events, on top of the Callback5 contract.
 */
package unnamed;

public interface PlaybackEventListener extends Callback5 {
    void onPlaybackEvent(PlaybackPeriod event);
}
