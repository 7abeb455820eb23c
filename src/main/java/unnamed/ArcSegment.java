package unnamed;

/**
 * The shadow drawn along one arc of a {@link BoundsHolder} path.
 */
public final class ArcSegment {
    public final ArcBounds arc;

    public ArcSegment(ArcBounds arc) {
        this.arc = arc;
    }
}
