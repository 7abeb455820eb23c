/*
 * Adapts a wrapped WindowInsets for the inset wrapper: bounding-rect queries convert the given
 * inset type to the platform value with InsetTypeConverter before asking the inherited
 * displayCutout field, and consumeDisplayCutout does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutApi28 extends InsetsImplApi30 {
    @Override
    public List<Rect> getBoundingRects(int i) {
        return this.displayCutout.getBoundingRects(InsetTypeConverter.toPlatform(i));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int i) {
        return this.displayCutout.getBoundingRectsIgnoringVisibility(InsetTypeConverter.toPlatform(i));
    }

    @Override
    public void consumeDisplayCutout() {
        // Intentionally empty.
    }

    public DisplayCutoutApi28(InsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }
}
