package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A shape's corner path, kept as its arcs and the shadow segments along them, for
 * {@link ArcShapeBuilder}. The path starts at x 0; angle is the heading in degrees that the shadow
 * follows, and (currentX, currentY) the point the path has reached.
 */
public final class BoundsHolder {
    public final List<ArcBounds> arcs = new ArrayList<>();
    public final List<ArcSegment> segments = new ArrayList<>();
    public float angle;
    public float endAngle;
    public float currentX;
    public float currentY;

    /** Starts the path afresh at (0, startY), heading at startAngle and to end at startAngle + sweep. */
    public final void reset(float startY, float startAngle, float sweep) {
        currentX = 0.0f;
        currentY = startY;
        angle = startAngle;
        endAngle = (startAngle + sweep) % 360.0f;
        arcs.clear();
        segments.clear();
    }

    /**
     * Turns the heading to toAngle. A turn of up to 180 degrees gets a shadow segment of no radius
     * at the current point, so the shadow stays joined round the turn; a wider one is left open.
     */
    public final void moveTo(float toAngle) {
        float sweep = (toAngle - angle + 360.0f) % 360.0f;
        if (sweep == 0.0f || sweep > 180.0f) {
            return;
        }
        ArcBounds bounds = new ArcBounds(currentX, currentY, currentX, currentY);
        bounds.startAngle = angle;
        bounds.sweepAngle = sweep;
        segments.add(new ArcSegment(bounds));
        angle = toAngle;
    }
}
