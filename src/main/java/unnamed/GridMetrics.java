/*
 * An immutable holder of thirteen grid measurements: item, row and span counts, spacing, viewport
 * size, offset, scale and four paddings, all fixed at construction.
 */
package unnamed;

public final class GridMetrics {
   public final int itemCount;
   public final LayoutState layoutState;
   public final int offset;
   public final int paddingBottom;
   public final int paddingEnd;
   public final int paddingStart;
   public final int paddingTop;
   public final int rowCount;
   public final float scale;
   public final int spacing;
   public final int spanCount;
   public final int viewportHeight;
   public final int viewportWidth;

   /**
    * Arguments are stored as given, with no checks. The parameter order differs from the field
    * order: spanCount and spacing follow layoutState, and scale comes between offset and the
    * paddings.
    */
   public GridMetrics(int itemCount, LayoutState layoutState, int spanCount, int spacing, int rowCount, int viewportWidth, int viewportHeight, int offset, float scale, int paddingStart, int paddingEnd, int paddingTop, int paddingBottom) {
      this.itemCount = itemCount;
      this.layoutState = layoutState;
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.rowCount = rowCount;
      this.viewportWidth = viewportWidth;
      this.viewportHeight = viewportHeight;
      this.offset = offset;
      this.scale = scale;
      this.paddingStart = paddingStart;
      this.paddingEnd = paddingEnd;
      this.paddingTop = paddingTop;
      this.paddingBottom = paddingBottom;
   }
}
