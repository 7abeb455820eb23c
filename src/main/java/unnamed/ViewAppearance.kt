package unnamed

import android.view.View
import com.google.android.material.color.MaterialColors
import com.jkqyt.tivi.R

// Backgrounds that follow the theme and the UI transparency setting. Kept apart from
// ViewUtilsKt.kt because they read the app's settings and theme attributes.

fun View.setSurfaceBackground() {
    setBackgroundColor(
        MaterialColors.getColor(this, R.attr.attr0134),
    )
}

fun View.applyDefaultAlpha() {
    setAlphaPercent(this, AppSettings.INSTANCE.getUiTransparency())
}

