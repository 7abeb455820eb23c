package unnamed

/**
 * The playback state a player fragment takes over (TvGuideUpdateLambda block 3, which no file
 * launches; PlayerFragment.applyPlaybackState): whether it has sound and whether it plays or is
 * paused. Reading of that one caller; no file shows more of it.
 */
class PlayerSettings(@JvmField val mute: Boolean, @JvmField val playWhenReady: Boolean)
