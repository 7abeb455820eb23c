/*
 * Exposes one track of a ScheduledTask as a SampleStream by working on the task's sample queue at
 * trackIndex. Reads return -3 and skips return 0 while the task is preparing. Otherwise
 * prepareStream runs first, and releaseStream follows when nothing was read or skipped.
 * maybeThrowError first lets the queue throw, then rethrows a load error or a chunk error
 * unchecked.
 */
package unnamed;

import java.io.IOException;

public final class TrackSampleStream implements SampleStream {
   public final ScheduledTask holder;
   public final int trackIndex;

   public TrackSampleStream(ScheduledTask dispatchHolder, int track) {
      this.holder = dispatchHolder;
      this.trackIndex = track;
   }

   @Override
   public final void maybeThrowError() {
      ScheduledTask task = this.holder;
      task.streams[this.trackIndex].throwError();
      BusConfig loadingInfo = task.loadingInfo;
      // When resolve returns Integer.MIN_VALUE, the chunk's lastSampleIndex takes its place below.
      int iindex = task.resolver.resolve(task.periodId);
      IOException error = (IOException) loadingInfo.error;
      if (error != null) {
         throw sneakyThrow(error);
      } else {
         ChunkInfo chunk = (ChunkInfo) loadingInfo.chunk;
         if (chunk != null) {
            if (iindex == Integer.MIN_VALUE) {
               iindex = chunk.lastSampleIndex;
            }

            error = chunk.error;
            // A chunk error is thrown only when the chunk ends past the index. For example,
            // endIndex 10 with index 7 throws, but with index 10 it does not.
            if (error != null && chunk.endIndex > iindex) {
               throw sneakyThrow(error);
            }
         }
      }
   }

   @Override
   public final int readData(MultiTypeWrapper formatHolder, InputBuffer buffer, int flags) {
      ScheduledTask task = this.holder;
      if (task.isPreparing()) {
         return -3;
      } else {
         int index = this.trackIndex;
         task.prepareStream(index);
         // On -3, the same value returned while preparing, the stream prepared above is released
         // again.
         int result = task.streams[index].read(formatHolder, buffer, flags, task.readFlags);
         if (result == -3) {
            task.releaseStream(this.trackIndex);
         }

         return result;
      }
   }

   @Override
   public final boolean isReady() {
      ScheduledTask task = this.holder;
      return !task.isPreparing() && task.streams[this.trackIndex].isReady(task.readFlags);
   }

   @Override
   public final int skipData(long positionUs) {
      ScheduledTask task = this.holder;
      if (task.isPreparing()) {
         return 0;
      } else {
         int index = this.trackIndex;
         task.prepareStream(index);
         SampleQueue queue = task.streams[index];
         int skipped = queue.skipCount(task.readFlags, positionUs);
         // Skipped samples are discarded from the queue before the count is returned. A count of 0
         // releases the stream, as a -3 read does.
         queue.discardTo(skipped);
         if (skipped == 0) {
            task.releaseStream(index);
         }

         return skipped;
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
