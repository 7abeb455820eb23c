/*
 * Segment template that builds segment and initialization URLs from UrlTemplate patterns and
 * counts segments. Segment numbers start at startNumber. A segment's start time comes from the
 * segment timeline when there is one, and otherwise from the fixed duration. The count uses the
 * timeline size first, then an explicit endNumber, then the period length divided by the segment
 * length.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class MediaSegmentTemplate extends MultiSegmentBase {
    public final UrlTemplate initializationTemplate;
    public final UrlTemplate urlTemplate;
    public final long endNumber;

    public MediaSegmentTemplate(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long endNumber, long duration, List<SegmentTimelineElement> segmentTimeline, long availabilityTimeOffsetUs, UrlTemplate initializationTemplate, UrlTemplate urlTemplate, long conditionalUploadDurationMax, long conditionalUploadMinUpdatePeriodMax) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, segmentTimeline, availabilityTimeOffsetUs, conditionalUploadDurationMax, conditionalUploadMinUpdatePeriodMax);
        this.initializationTemplate = initializationTemplate;
        this.urlTemplate = urlTemplate;
        this.endNumber = endNumber;
    }

    @Override
    public final RangedUri getSegmentUrl(MultiSegmentRepresentation representation, long segmentIndex) {
        long time;
        if (this.segmentTimeline != null) {
            // The timeline is indexed from zero, so with startNumber 1 segment 3 reads entry 2.
            time = ((SegmentTimelineElement) this.segmentTimeline.get((int) (segmentIndex - this.startNumber))).startTime;
        } else {
            // With duration 2000 and startNumber 1, segment 3 starts at 2000 * 2 = 4000 timescale
            // units.
            time = (this.duration * (segmentIndex - this.startNumber));
        }
        Format format = representation.format;
        return new RangedUri(0L, -1L, this.urlTemplate.buildUri(format.id, segmentIndex, format.bitrate, time));
    }

    @Override
    public final RangedUri getInitialization(Representation representation) {
        if (this.initializationTemplate != null) {
            Format format = representation.format;
            String urlString = this.initializationTemplate.buildUri(format.id, 0L, format.bitrate, 0L);
            return new RangedUri(0L, -1L, urlString);
        }
        return this.initialization;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        if (this.segmentTimeline != null) {
            return this.segmentTimeline.size();
        }
        if (this.endNumber != -1) {
            // The range is inclusive: numbers 1 through 5 give 5 segments.
            return (this.endNumber - this.startNumber) + 1;
        }
        if (periodDurationUs != -9223372036854775807L) {
            // Computes ceil(periodDurationUs * timescale / (duration * 1,000,000)) in BigInteger
            // and BigDecimal so the product cannot overflow a long. For example, 10,000,000 us at
            // timescale 1000 with duration 3000 gives ceil(10^10 / (3 * 10^9)) = 4.
            BigInteger periodDurationUsInteger = BigInteger.valueOf(periodDurationUs);
            BigInteger timescaleInteger = BigInteger.valueOf(this.timescale);
            BigInteger microsInInteger = BigInteger.valueOf(1000000L);
            BigDecimal multipliedIntegers = new BigDecimal(periodDurationUsInteger.multiply(timescaleInteger));
            BigDecimal timescalesPerSecondDecimal = new BigDecimal(BigInteger.valueOf(this.duration).multiply(microsInInteger));
            int sdkVersion = MediaUtil.sdkVersion;
            return multipliedIntegers.divide(timescalesPerSecondDecimal, 0, RoundingMode.CEILING).toBigIntegerExact().longValue();
        }
        // -1 when no timeline, end number or period duration is available.
        return -1L;
    }
}
