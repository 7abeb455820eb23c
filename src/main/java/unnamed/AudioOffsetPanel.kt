package unnamed

/**
 * The player menu's audio offset: a TV-mode sliding panel whose screen is OffsetSettingsFragment;
 * the screen's state (OffsetSettings.kt) goes with the panel. No file held it; written as the
 * player's other panels (MainSettingsActivity, VodFilterPanel) are.
 */
class AudioOffsetPanel : SlidingFragment() {
    override fun createContentFragment(): ActivityHost = Content()

    override fun isTvMode(): Boolean = true

    override fun isPhoneLayout(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        latencyOffset = null
        exoPlayer = null
        offsetChannelId = null
    }

    /** The panel's content; its one screen is the offset. */
    class Content : SettingsFragmentBase() {
        override fun openHome() {
            navigateTo(OffsetSettingsFragment())
        }
    }
}
