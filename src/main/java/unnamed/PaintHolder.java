/*
 * Wraps a TextPaint whose text size starts at 10, next to a static ThreadLocal slot.
 */
package unnamed;

import android.text.TextPaint;

public final class PaintHolder {
    public static final ThreadLocal threadInstance = new ThreadLocal<>();
    public final TextPaint paint = new TextPaint();

    public PaintHolder() {
        paint.setTextSize(10.0F);
    }
}
