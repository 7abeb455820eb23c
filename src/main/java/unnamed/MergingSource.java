/*
 * Combines several child media sources into one whose periods each wrap one period from every
 * child. Children are prepared with their array index as child id. Each refresh is checked against
 * the first reported period count, and the merged timeline, which is child 0's, is published only
 * once every child has reported. createPeriod appends one holder to every child's list in
 * periodSources, so getMediaPeriodIdForChild can map a position in one list to the same position
 * in child 0's list.
 */
package unnamed;

import androidx.media3.exoplayer.source.MergingMediaSource.IllegalMergeException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class MergingSource extends CompositeSource {
   /**
    * Item that getMediaItem returns when there are no child sources.
    */
   public static final CacheKey2 PLACEHOLDER_MEDIA_ITEM;
   public final BrandType allocator;
   /**
    * Children that have not yet reported a timeline; emptied as they report and refilled from
    * sources on release.
    */
   public final ArrayList pendingSources;
   /**
    * -1 until the first child timeline arrives; after that, the period count every other child
    * must match.
    */
   public int periodCount;
   /**
    * Indexed [period][child]; empty until the first refresh allocates it zero-filled, then
    * subtracted from start positions in createPeriod.
    */
   public long[][] periodOffsets;
   public final ArrayList periodSources;
   /**
    * Set on the first period-count mismatch; once set, later refreshes are ignored and
    * maybeThrowSourceError throws it.
    */
   public IllegalMergeException mergeError;
   public final MediaSourceDelegate[] sources;
   /**
    * Latest timeline per child, indexed by child id; createPeriod needs every slot filled.
    */
   public final Timeline2[] timelines;

   static {
      LastSeenTracker tracker = new LastSeenTracker();
      Flag defaultFlag = FlagDefaults.DEFAULT_FLAG;
      ImmutableArrayList emptyList = ImmutableArrayList.EMPTY;
      List javaEmptyList = Collections.EMPTY_LIST;
      ImmutableArrayList otherEmptyList = ImmutableArrayList.EMPTY;
      Loader2 loader = new Loader2();
      ConstantKey key = ConstantKey.INSTANCE;
      PLACEHOLDER_MEDIA_ITEM = new CacheKey2("MergingMediaSource", new StartupInitializer(tracker), null, new SampleBounds(loader), ScanMode.DEFAULT, key);
   }

   public MergingSource(MediaSourceDelegate... sources) {
      super();
      BrandType allocator = new BrandType(17);
      this.sources = sources;
      this.allocator = allocator;
      // A mutable copy, so removing children that have reported leaves the sources array
      // untouched.
      this.pendingSources = new ArrayList(Arrays.asList(sources));
      this.periodCount = -1;
      this.periodSources = new ArrayList(sources.length);

      for(int i = 0; i < sources.length; ++i) {
         this.periodSources.add(new ArrayList());
      }

      this.timelines = new Timeline2[sources.length];
      this.periodOffsets = new long[0][];
      new HashMap();
      CollectionChecks.checkNonNegative(8, "expectedKeys");
      CollectionChecks.checkNonNegative(2, "expectedValuesPerKey");
      PreferenceValue backingMap = PreferenceValue.builder(8);
      ValueHolder listSupplier = new ValueHolder();
      (new MapMultimap(backingMap)).listSupplier = listSupplier;
   }

   @Override
   public final MediaPeriodId getMediaPeriodIdForChild(Object childId, MediaPeriodId periodId) {
      // Child ids are the indices passed to prepareChildSource in prepareSourceInternal.
      int index = (Integer)childId;
      List holders = (List)this.periodSources.get(index);

      // The position i found in this child's list is looked up in child 0's list, because
      // createPeriod adds one holder to every list for each merged period; an unknown periodId
      // gives null.
      for(int i = 0; i < holders.size(); ++i) {
         if (((PeriodHolder)holders.get(i)).periodId.equals(periodId)) {
            return ((PeriodHolder)((List)this.periodSources.get(0)).get(i)).periodId;
         }
      }

      return null;
   }

   @Override
   public final CacheKey2 getMediaItem() {
      MediaSourceDelegate[] sources = this.sources;
      // With no sources, the static placeholder is returned instead of indexing sources[0].
      return sources.length > 0 ? sources[0].getMediaItem() : PLACEHOLDER_MEDIA_ITEM;
   }

   @Override
   public final void updateMediaItem(CacheKey2 mediaItem) {
      // Requires at least one child, and only child 0 is updated; getMediaItem reads the item back
      // from that same child.
      this.sources[0].updateMediaItem(mediaItem);
   }

   @Override
   public final void maybeThrowSourceError() throws IOException {
      IllegalMergeException error = this.mergeError;
      if (error == null) {
         super.maybeThrowSourceError();
      } else {
         throw error;
      }
   }

   @Override
   public final void onChildSourceInfoRefreshed(Object childId, MediaSourceBase source, Timeline2 timeline) {
      Integer index = (Integer)childId;
      if (this.mergeError == null) {
         // Example: the first child reports 2 periods, so periodCount becomes 2; a later child
         // reporting 3 sets mergeError, and its timeline is not stored.
         if (this.periodCount == -1) {
            this.periodCount = timeline.getPeriodCount();
         } else if (timeline.getPeriodCount() != this.periodCount) {
            this.mergeError = new IllegalMergeException();
            return;
         }

         if (this.periodOffsets.length == 0) {
            // Allocated once with periodCount rows and one zero per child; 2 periods and 3
            // children give a 2x3 array.
            this.periodOffsets = (long[][])Array.newInstance(Long.TYPE, this.periodCount, this.timelines.length);
         }

         this.pendingSources.remove(source);
         this.timelines[index.intValue()] = timeline;
         // The refresh fires only when the last pending child reports, and it publishes child 0's
         // timeline.
         if (this.pendingSources.isEmpty()) {
            this.refreshSourceInfo(this.timelines[0]);
         }
      }
   }

   @Override
   public final PlaybackPeriod createPeriod(MediaPeriodId periodId, BusConfig busConfig, long startPositionUs) {
      MediaSourceDelegate[] sources = this.sources;
      int count = sources.length;
      PlaybackPeriod[] periods = new PlaybackPeriod[count];
      // Index of the period in child 0's timeline; the same index picks each child's own period
      // uid, so all timelines must be present.
      int periodIndex = this.timelines[0].getIndexOfPeriod(periodId.periodUid);

      for(int i = 0; i < count; ++i) {
         MediaPeriodId childPeriodId = periodId.copyWithPeriodUid(this.timelines[i].getUidOfPeriod(periodIndex));
         // Each child starts at the merged position minus its offset; 5,000,000 us with offset 0
         // stays 5,000,000 us.
         periods[i] = sources[i].createPeriod(childPeriodId, busConfig, startPositionUs - this.periodOffsets[periodIndex][i]);
         ((List)this.periodSources.get(i)).add(new PeriodHolder(childPeriodId, periods[i]));
      }

      return new MergingPeriod(this.allocator, this.periodOffsets[periodIndex], periods);
   }

   @Override
   public final void prepareSourceInternal(TransferHandle transferHandle) {
      this.transferHandle = transferHandle;
      this.eventHandler = Handlers.create(null);

      for(int i = 0; i < this.sources.length; ++i) {
          // The index i becomes the childId that the callbacks receive later.
          this.prepareChildSource(i, this.sources[i]);
      }

   }

   @Override
   public final void releasePeriod(PlaybackPeriod period) {
      MergingPeriod mergingPeriod = (MergingPeriod)period;

      for(int i = 0; i < this.sources.length; ++i) {
         List holders = (List)this.periodSources.get(i);
         boolean[] enabled = mergingPeriod.childEnabled;
         PlaybackPeriod[] children = mergingPeriod.childPeriods;
         PlaybackPeriod child;
         // An enabled slot holds a ClippingPeriod around the child's own period, so it is
         // unwrapped both to match the stored holder and to hand the child back its own period.
         if (enabled[i]) {
            child = ((ClippingPeriod)children[i]).mediaPeriod;
         } else {
            child = children[i];
         }

         for(int j = 0; j < holders.size(); ++j) {
            // Only the first holder whose period equals the child period is removed.
            if (((PeriodHolder)holders.get(j)).mediaPeriod.equals(child)) {
               holders.remove(j);
               break;
            }
         }

         MediaSourceDelegate source = this.sources[i];
         enabled = mergingPeriod.childEnabled;
         children = mergingPeriod.childPeriods;
         if (enabled[i]) {
            child = ((ClippingPeriod)children[i]).mediaPeriod;
         } else {
            child = children[i];
         }

         source.releasePeriod(child);
      }

   }

   @Override
   public final void releaseSourceInternal() {
      super.releaseSourceInternal();
      // Clearing this state lets a later prepare run the refresh checks from the start;
      // periodOffsets keeps its array and is not reallocated then.
      Arrays.fill(this.timelines, null);
      this.periodCount = -1;
      this.mergeError = null;
      this.pendingSources.clear();
      Collections.addAll(this.pendingSources, this.sources);
   }
}
