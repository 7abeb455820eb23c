package ar.zalvilin.tv.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import unnamed.DisplayMode

/**
 * The video area of a player: a surface in an aspect-ratio frame sized by the display mode chosen
 * for the item (or the video's own ratio), the subtitles above it and the controls on top.
 */
class CustomPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val contentFrame = AspectRatioFrameLayout(context)

    val videoSurfaceView = SurfaceView(context)

    val subtitleView = SubtitleView(context)

    val controlView = CustomPlayerControlView(context)

    var displayMode: DisplayMode = DisplayMode.UNSET
        private set

    /** Set when the surface shows the first frame of the current item. */
    var firstFrameRendered = false
        private set

    private var videoAspectRatio = 0f

    private val listener = object : Player.Listener {
        override fun onVideoSizeChanged(videoSize: VideoSize) {
            if (videoSize.height > 0 && videoSize.width > 0) {
                videoAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height
                applyResizeMode(displayMode, false)
            }
        }

        override fun onRenderedFirstFrame() {
            firstFrameRendered = true
        }

        override fun onCues(cueGroup: CueGroup) {
            subtitleView.setCues(cueGroup.cues)
        }
    }

    var player: Player? = null
        set(value) {
            if (field === value) return
            field?.removeListener(listener)
            field?.clearVideoSurfaceView(videoSurfaceView)
            field = value
            firstFrameRendered = false
            value?.setVideoSurfaceView(videoSurfaceView)
            value?.addListener(listener)
            controlView.player = value
        }

    init {
        contentFrame.addView(videoSurfaceView, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(contentFrame, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(subtitleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        controlView.visibility = View.GONE
        addView(controlView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Applies a display mode: the fixed ratios (4:3, 16:9, 2.35:1) fit that ratio, FULL stretches
     * to the view, ZOOM fills it cropping the video, ZOOM_2_35_1 crops a 2.35:1 picture to the
     * view, REDUCED fits the video at 90 %, NORMAL and UNSET fit the video's own ratio.
     */
    fun applyResizeMode(mode: DisplayMode, animate: Boolean) {
        displayMode = mode
        var scale = 1f
        when (mode) {
            DisplayMode.RATIO_4_3 -> fit(4f / 3f)
            DisplayMode.RATIO_16_9 -> fit(16f / 9f)
            DisplayMode.RATIO_2_35_1 -> fit(2.35f)
            DisplayMode.FULL -> {
                contentFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
                contentFrame.setAspectRatio(videoAspectRatio)
            }
            DisplayMode.ZOOM -> {
                contentFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                contentFrame.setAspectRatio(videoAspectRatio)
            }
            DisplayMode.ZOOM_2_35_1 -> {
                contentFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                contentFrame.setAspectRatio(2.35f)
            }
            DisplayMode.REDUCED -> {
                fit(videoAspectRatio)
                scale = 0.9f
            }
            DisplayMode.NORMAL, DisplayMode.UNSET -> fit(videoAspectRatio)
        }
        if (animate) {
            contentFrame.animate().scaleX(scale).scaleY(scale).setDuration(150L)
        } else {
            contentFrame.scaleX = scale
            contentFrame.scaleY = scale
        }
    }

    private fun fit(ratio: Float) {
        contentFrame.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
        contentFrame.setAspectRatio(ratio)
    }

    /**
     * A view taken out of use (the guide leaves its preview) hides its controls and lets the screen
     * sleep; an active one keeps the screen on while it shows.
     */
    fun setActive(active: Boolean) {
        keepScreenOn = active
        if (!active) setControlsVisible(false)
    }

    fun setControlsVisible(visible: Boolean) {
        controlView.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) controlView.updateProgress()
    }
}
