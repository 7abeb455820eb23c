/*
 * Combines several child sequence loaders into one, pairing each child with its list of track
 * types when built. continueLoading keeps advancing the children that sit at the combined next
 * load position or behind the request's timestamp, until a full pass makes no progress.
 * nextLoadPositionUs takes the minimum over children whose types include 1, 2 or 4 and caches it
 * in cachedNextLoadPositionUs. When none of those children has a position, it returns the cached
 * value or the minimum over all children. Long.MIN_VALUE means the source has ended, both as a
 * child's answer and as the combined result.
 */
package unnamed;

import java.util.List;

public final class CompositeLoader implements SequenceLoader {

    /**
     * One LoaderWithTrackTypes per child, in constructor order; every method casts entries back to
     * that type.
     */
    public final ImmutableArrayList loaders;
    /**
     * Last value nextLoadPositionUs took from children of types 1, 2 or 4; it is returned again
     * when only other children still have a position.
     */
    public long cachedNextLoadPositionUs;

    public CompositeLoader(
            final List<? extends SequenceLoader> loaders, final List<? extends List<?>> childrenTrackGroupTypes) {

        final SpecBuilder loaderInfoBuilder = ImmutableItemList.builder();
        // Child i is paired with type list i, so both lists must be the same length.
        MediaChecks.checkArgument(loaders.size() == childrenTrackGroupTypes.size());
        for (int i = 0; i < loaders.size(); i++) {
            loaderInfoBuilder.add(new LoaderWithTrackTypes(loaders.get(i), childrenTrackGroupTypes.get(i)));
        }
        this.loaders = loaderInfoBuilder.build();
        // Long.MIN_VALUE + 1 marks a position that has not been set
        cachedNextLoadPositionUs = -9223372036854775807L;
    }

    @Override
    public final boolean continueLoading(final CacheKey loadingInfo) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Each pass reads the combined position again, because loading may move the minimum. For
        // example, with A at 0, B at 500 and timestamp 0, A loads; if A then moves to 1000, the
        // next pass has a minimum of 500 and B loads.
        do {
            madeProgressThisIteration = false;
            long nextLoadPositionUs = nextLoadPositionUs();
            // Long.MIN_VALUE marks the end of the source
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            for (int i = 0; i < loaders.size; i++) {
                final LoaderWithTrackTypes info = (LoaderWithTrackTypes) loaders.get(i);
                final long loaderNextLoadPositionUs = info.loader.nextLoadPositionUs();
                // A child at or before the request's timestamp loads even if it is not at the
                // minimum; children that report Long.MIN_VALUE are never counted as behind.
                final boolean isLoaderBehind =
                        loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= loadingInfo.timestamp;
                if (loaderNextLoadPositionUs == nextLoadPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= info.loader.continueLoading(loadingInfo);
                }
            }
            // The loop ends after the first pass in which no child reports progress.
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final void reevaluateBuffer(final long positionUs) {
        // Each call goes through the LoaderWithTrackTypes wrapper rather than straight to the
        // child loader.
        for (int i = 0; i < loaders.size; i++) {
            ((LoaderWithTrackTypes) loaders.get(i)).reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final long bufferedPositionUs() {
        // Children that report Long.MIN_VALUE are skipped. For example, 2000, MIN_VALUE and 1500
        // give 1500.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (int i = 0; i < loaders.size; i++) {
            final LoaderWithTrackTypes info = (LoaderWithTrackTypes) loaders.get(i);
            final long loaderBufferedPositionUs = info.loader.bufferedPositionUs();
            if (loaderBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderBufferedPositionUs);
            }
        }
        // If every child has ended, or there are no children, MAX_VALUE is still in place and is
        // turned into Long.MIN_VALUE.
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public final long nextLoadPositionUs() {
        // Despite its name, this holds the lowest next load position among children whose types
        // include 1, 2 or 4.
        long bufferedPositionUs = Long.MAX_VALUE;
        long nextLoadPositionUsAny = Long.MAX_VALUE;
        for (int i = 0; i < loaders.size; i++) {
            final LoaderWithTrackTypes info = (LoaderWithTrackTypes) loaders.get(i);
            final long loaderNextLoadPositionUs = info.loader.nextLoadPositionUs();
            final ImmutableItemList trackGroupTypes = info.trackTypes;
            if ((trackGroupTypes.contains(1)
                            || trackGroupTypes.contains(2)
                            || trackGroupTypes.contains(4))
                    && loaderNextLoadPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, loaderNextLoadPositionUs);
            }
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUsAny = Math.min(nextLoadPositionUsAny, loaderNextLoadPositionUs);
            }
        }
        // Example: A with types [1] at 3000 and B with types [3] at 1000 gives 3000, which is also
        // cached. Once A ends, the cached 3000 is returned instead of B's 1000; if nothing was
        // ever cached, 1000 is returned.
        if (bufferedPositionUs != Long.MAX_VALUE) {
            return cachedNextLoadPositionUs = bufferedPositionUs;
        } else if (nextLoadPositionUsAny != Long.MAX_VALUE) {
            if (cachedNextLoadPositionUs != -9223372036854775807L) {
                return cachedNextLoadPositionUs;
            } else {
                return nextLoadPositionUsAny;
            }
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean isLoading() {
        // Returns true as soon as any child is loading; with no children the result is false.
        for (int i = 0; i < loaders.size; i++) {
            if (((LoaderWithTrackTypes) loaders.get(i)).loader.isLoading()) {
                return true;
            }
        }
        return false;
    }
}
