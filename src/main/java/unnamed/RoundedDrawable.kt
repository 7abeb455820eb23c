package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * Panel background: a rounded rectangle in [fillColor], outlined in [strokeColor] when
 * [strokeWidth] is above 0. The panels change [cornerRadius] while shown, then invalidate.
 */
class RoundedDrawable(
    fillColor: Int,
    strokeColor: Int = 0,
    private val strokeWidth: Int = 0,
    var cornerRadius: Int = AppSettings.panelCornerRadius
) : Drawable() {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor }
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = strokeColor
        strokeWidth = this@RoundedDrawable.strokeWidth.toFloat()
    }
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val r = cornerRadius.toFloat()
        rect.set(bounds)
        canvas.drawRoundRect(rect, r, r, fill)
        if (strokeWidth > 0) {
            // The outline is drawn inside the bounds, so its outer edge lines up with the fill.
            val half = strokeWidth / 2f
            rect.inset(half, half)
            canvas.drawRoundRect(rect, r, r, stroke)
        }
    }

    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
        stroke.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
        stroke.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
