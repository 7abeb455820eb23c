/*
 * Three mute states: not muted, muted by volume, muted by track.
 */
package unnamed;

public enum MuteState {
    NOT_MUTED,
    MUTED_BY_VOLUME,
    MUTED_BY_TRACK
}
