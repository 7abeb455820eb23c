package ar.zalvilin.tv.player.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root layout of a player screen; its overlays (info rows, panels) are inflated into it by index
 * while it is shown.
 */
class PlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs)
