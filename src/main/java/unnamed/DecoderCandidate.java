/*
 * Scores one track of a media track group against a CandidateSpec so candidates can be sorted and
 * filtered. The constructor derives each field once from the inherited capabilityInfo, the spec
 * and the support flags; compareTo walks those fields in a fixed order, and getRank exposes the
 * 0-or-1 rank set last.
 */
package unnamed;

import androidx.media3.common.TrackGroup;

public final class DecoderCandidate extends CandidateBase implements Comparable {
   public final boolean hardwareAccelerated;
   public final boolean isForced;
   public final boolean isOptional;
   public final int matchIndex;
   public final int matchLength;
   public final int mismatchCount;
   public final boolean hasRenderCapability;
   public final int priority;
   public final int sortPriority;
   public final int rank;

   public DecoderCandidate(
      int groupIndex, TrackGroup key, int trackIndex, CandidateSpec spec, int support, String selectedName, String overrideName
   ) {
      super(groupIndex, key, trackIndex);
      this.hardwareAccelerated = HashUtils.isFlagSet(support, false);
      int supported = this.capabilityInfo.supported;
      int mask = spec.mask;
      ImmutableArrayList names = spec.names;
      // Capability bits the spec's mask does not cover decide isForced (bit 1) and isOptional (bit
      // 2); e.g. supported 3 with mask 1 leaves 2, so isForced is false and isOptional true.
      int unmasked = supported & ~mask;
      this.isForced = (unmasked & 1) != 0;
      boolean optional;
      if ((unmasked & 2) != 0) {
         optional = true;
      } else {
         optional = false;
      }

      this.isOptional = optional;
      // overrideName replaces the spec's names; an empty names list becomes one empty string, so
      // the search below always scores at least one name.
      ImmutableArrayList candidates;
      if (overrideName != null) {
         candidates = ImmutableArrayList.of(overrideName);
      } else if (names.isEmpty()) {
         candidates = ImmutableArrayList.of("");
      } else {
         candidates = names;
      }

      // First candidate name with a positive score wins
      int index = 0;
      int score;
      while (true) {
         if (index >= candidates.size()) {
            score = 0;
            index = Integer.MAX_VALUE;
            break;
         }

         score = PlayerHost.matchScore(this.capabilityInfo, (String) candidates.get(index), spec.type);
         if (score > 0) {
            break;
         }

         ++index;
      }

      this.matchIndex = index;
      this.matchLength = score;
      int expectedFlags;
      if (overrideName != null) {
         expectedFlags = 1088;
      } else {
         expectedFlags = 0;
      }

      int flagBits = this.capabilityInfo.flagBits;
      PlayerComparator comparator = PlayerHost.comparator;
      int mismatches;
      // Counts bits shared by flagBits and expectedFlags, except that a nonzero flagBits equal to
      // expectedFlags gives Integer.MAX_VALUE; e.g. flagBits 64 with an override gives bitCount(64
      // & 1088) = 1, and without an override the count is always 0.
      if (flagBits == 0 || flagBits != expectedFlags) {
         mismatches = Integer.bitCount(expectedFlags & flagBits);
      } else {
         mismatches = Integer.MAX_VALUE;
      }

      this.mismatchCount = mismatches;
      CapabilityInfo info = this.capabilityInfo;
      boolean renderCapable;
      if ((1088 & info.flagBits) != 0) {
         renderCapable = true;
      } else {
         renderCapable = false;
      }

      this.hasRenderCapability = renderCapable;
      this.priority = PlayerHost.rankOf(info, spec.value);
      boolean codecMissing;
      if (PlayerHost.findCodec(selectedName) == null) {
         codecMissing = true;
      } else {
         codecMissing = false;
      }

      // The third argument is true when PlayerHost.findCodec finds nothing for selectedName.
      this.sortPriority = PlayerHost.matchScore(this.capabilityInfo, selectedName, codecMissing);
      int eligible;
      // Eligibility is 0 only if no name matched, isForced is false, isOptional is false or
      // sortPriority is at most 0, and, when spec.names is empty, mismatchCount is at most 0 and
      // priority is Integer.MAX_VALUE; any other case gives 1.
      if (this.matchLength <= 0 && (!names.isEmpty() || this.mismatchCount <= 0)
            && (!names.isEmpty() || this.priority == Integer.MAX_VALUE) && !this.isForced
            && (!this.isOptional || this.sortPriority <= 0)) {
         eligible = 0;
      } else {
         eligible = 1;
      }

      // rank is 1 only when the hardwareFlag check on support passes and the candidate is
      // eligible.
      this.rank = HashUtils.isFlagSet(support, spec.hardwareFlag) && eligible != 0 ? 1 : 0;
   }

   @Override
   public int compareTo(Object other) {
      return this.compareTo((DecoderCandidate) other);
   }

   public int compareTo(DecoderCandidate other) {
      SortOrder natural = SortOrder.NATURAL;
      SortOrder reversed = SortOrder.REVERSED;
      int length = this.matchLength;
      int mismatches = this.mismatchCount;
      CompareChain chain = CompareChain.START
         .compareBoolean(this.hardwareAccelerated, other.hardwareAccelerated)
         .compare(this.matchIndex, other.matchIndex, reversed)
         .compareInt(length, other.matchLength)
         .compareInt(mismatches, other.mismatchCount)
         .compare(this.priority, other.priority, reversed)
         .compareBoolean(this.isForced, other.isForced)
         .compare(this.isOptional, other.isOptional, length != 0 ? reversed : natural)
         .compareInt(this.sortPriority, other.sortPriority);
      // Render capability is compared only when this candidate's mismatchCount is 0, after every
      // other criterion; the isOptional order above flips to reversed when this candidate has a
      // nonzero matchLength.
      if (mismatches == 0) {
         chain = chain.compareFalseFirst(this.hasRenderCapability, other.hasRenderCapability);
      }

      return chain.result();
   }

   @Override
   public boolean matchesOther(CandidateBase other) {
      return false;
   }

   @Override
   public int getRank() {
      return this.rank;
   }
}
