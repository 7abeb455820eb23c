/*
 * Function-reference object whose two-argument invoke builds a new Segment after a given previous
 * one, taking the id as a Number and reusing the previous segment's channel.
 */
package unnamed;

public final class ChannelSegmentFactory extends FunctionReferenceBase implements Function2 {

    /**
     * Shared instance; callers use this rather than constructing new references.
     */
    public static final ChannelSegmentFactory INSTANCE = new ChannelSegmentFactory(2, EmptySegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ChannelSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        // The id arrives boxed, so any Number subtype works and is narrowed to long.
        long longValue = ((Number) id).longValue();
        // previous must be non-null, since its channel is read to build the new segment.
        Segment segment = (Segment) previous;
        Segment emptySegment = EmptySegments.EMPTY;
        return new Segment(longValue, segment, segment.channel, 0);
    }
}
