/*
 * Draws a divider line across a carousel RecyclerView for each entry in items. Each line takes its
 * colour from a magenta-to-blue blend and its thickness from a dimension resource. Its direction
 * follows the orientation of the CarouselLayoutManager.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.jkqyt.tivi.R;

import java.util.Collections;

import java.util.ArrayList;
import java.util.List;

public final class CarouselDividerDecoration extends BaseItemDecoration {
    /**
     * Shared by every draw call and reconfigured on each one, so its colour and width always
     * reflect the latest pass.
     */
    public final Paint linePaint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDividerDecoration() {
        this.linePaint.setStrokeWidth(5.0F);
        this.linePaint.setColor(-65281);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        // The dimension resource replaces the 5.0 stroke width set in the constructor, so that
        // constructor value never reaches a drawn line.
        float strokeWidth = parent.getResources().getDimension(R.dimen.dimen022a);
        Paint paint = this.linePaint;
        paint.setStrokeWidth(strokeWidth);
        for (CarouselItem item : (List<CarouselItem>) this.items) {
            int resourceId = CarouselConstants.resourceId;
            // Blend magenta towards blue with a mask of 0
            float inverseMask = 1.0F - 0.0F;
            // With a blend weight of 0 only the magenta terms count: alpha 255*0 + 255*1 = 255,
            // red 255, green 0, blue 0*0 + 255*1 = 255, giving opaque magenta.
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * inverseMask;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * inverseMask;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * inverseMask;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * inverseMask;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The cast requires the RecyclerView to use a CarouselLayoutManager, or it throws
            // ClassCastException. Horizontal carousels get a vertical line at x=0 spanning the
            // parent's top to bottom, and vertical ones a horizontal line at y=0 spanning left to
            // right.
            if (((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal()) {
                float top = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentTop();
                float bottom = ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentBottom();
                canvas.drawLine(0.0F, top, 0.0F, bottom, paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentLeft(), 0.0F,
                        ((CarouselLayoutManager) parent.getLayoutManager()).orientationHelper.getParentRight(), 0.0F, paint);
            }
        }
    }
}
