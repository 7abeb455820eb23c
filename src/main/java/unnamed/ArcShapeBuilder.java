/*
 * Builds a quarter-circle corner of radius size times fraction, sweeping from 180 to 270 degrees
 * inside a 2r-by-2r box at the origin.
 */
package unnamed;

public final class ArcShapeBuilder extends NativeBridge {

    @Override // unnamed.NativeBridge
    public final void onBoundsChanged(BoundsHolder pathBuilder, float f, float f2) {
        float f3 = f2 * f;
        pathBuilder.reset(f3, 180.0f, 90.0f);
        float f8 = f3 * 2.0f;
        ArcBounds arcBounds = new ArcBounds(0.0f, 0.0f, f8, f8);
        arcBounds.startAngle = 180.0f;
        arcBounds.sweepAngle = 90.0f;
        pathBuilder.arcs.add(arcBounds);
        ArcSegment arcSegment = new ArcSegment(arcBounds);
        pathBuilder.moveTo(180.0f);
        pathBuilder.segments.add(arcSegment);
        pathBuilder.angle = 270.0f;
        float f13 = (0.0f + f8) * 0.5f;
        float f14 = (f8 - 0.0f) / 2.0f;
        // The end point is the center (r, r) plus r at 270 degrees, which is (r, 0). Example: with
        // r 10 the box spans 0 to 20 and the end point is (10, 0).
        pathBuilder.currentX = (((float) Math.cos(Math.toRadians(270.0))) * f14) + f13;
        pathBuilder.currentY = (f14 * ((float) Math.sin(Math.toRadians(270.0)))) + f13;
    }
}
