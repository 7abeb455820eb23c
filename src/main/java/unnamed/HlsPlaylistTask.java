/*
 * Implements two suspend lambdas, chosen by kind. Kind 0 builds a GroupSelection from a channel
 * group and a listing state. Any other kind reads a playlist from an OkHttp response body into an
 * HlsPlaylist. invoke builds a fresh task for every call, stores the two arguments in first and
 * second, and then runs invokeSuspend on that copy with the unit value.
 */
package unnamed;

import ar.zalvilin.core.domain2.RecordingWorker;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import okhttp3.Response;
import okio.BufferedSource;

import java.util.ArrayList;
import java.util.List;

public final class HlsPlaylistTask extends SuspendLambdaBase implements ActionFunction {
   public Object second;
   public Object first;
   public final int kind;
   public final Object owner;

   public HlsPlaylistTask(Object owner, Continuation continuation, int kind) {
      super(3, continuation);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object receiver, Object value, Object continuationArg) {
      int kind = this.kind;
      UnitValue unit = UnitValue.INSTANCE;
      Object owner = this.owner;
      switch (kind) {
         case 0: {
            ChannelGroupRef group = (ChannelGroupRef) receiver;
            ListingState state = (ListingState) value;
            Continuation continuation = (Continuation) continuationArg;
            // A new task per invocation keeps concurrent calls from sharing the first and second
            // fields.
            HlsPlaylistTask task = new HlsPlaylistTask((DrawCall) owner, continuation, 0);
            task.first = group;
            task.second = state;
            return task.invokeSuspend(unit);
         }
         default: {
            Response response = (Response) receiver;
            String name = (String) value;
            Continuation continuation = (Continuation) continuationArg;
            HlsPlaylistTask task = new HlsPlaylistTask((RecordingWorker) owner, continuation, 1);
            task.first = response;
            task.second = name;
            return task.invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch (kind) {
         case 0: {
            DrawCall call = (DrawCall) owner;
            ChannelGroupRef group = (ChannelGroupRef) this.first;
            ListingState state = (ListingState) second;
            ResultChecks.throwOnFailure(result);
            List list = null;
            Object selection = null;
            // The items are passed on only when both the group id and the key match. For example,
            // if the group id is 5, the call's group id is 5 and the keys differ, the result is a
            // GroupSelection with a null list.
            if (group != null && group.id == call.getGroupId()) {
               if (CommonUtils.areEqual(state.key, call.getSelectedKey())) {
                  list = state.items;
                  selection = list;
               }
               selection = new GroupSelection(group, call.getSelectedKey(), list);
            } else if (call.getGroupId() == 0L) {
               selection = GroupSelection.EMPTY;
            }
            return selection;
         }
         default: {
            Response response = (Response) this.first;
            String name = (String) second;
            ResultChecks.throwOnFailure(result);
            String url = response.request().url().toString();
            BufferedSource source = response.body().source();
            ArrayList segments = new ArrayList<>();
            // The media sequence stays -1 when no media-sequence tag is read.
            long mediaSequence = -1L;
            String bestVariant = "";
            int bestBandwidth = 0;
            boolean flagged = false;
            // Reads the playlist line by line until the source is exhausted.
            while (true) {
               String line = RecordingWorker.readLine(source);
               if (line == null) {
                  return new HlsPlaylist(url, name, bestVariant, flagged, mediaSequence, segments);
               }
               if (TextUtils2.startsWith(line, "", false)) {
                  // bestBandwidth starts at 0, so the first positive bandwidth always wins.
                  int start = TextUtils2.indexOf(line, "BANDWIDTH=", 0, true, 2);
                  if (start != -1) {
                     int end = TextUtils2.indexOf(line, ",", start, false, 4);
                     String bandwidthText;
                     if (end != -1) {
                        // The 10 skips the ten characters of "BANDWIDTH=". For example,
                        // "BANDWIDTH=1280000,RESOLUTION=..." yields "1280000". If no comma
                        // follows, the value runs to the end of the line. Text that is not a
                        // number makes parseInt throw NumberFormatException.
                        start += 10;
                        bandwidthText = line.substring(start, end);
                     } else {
                        start += 10;
                        bandwidthText = line.substring(start);
                     }
                     int bandwidth = Integer.parseInt(bandwidthText);
                     // The comparison is strict, so on equal bandwidth the earlier variant is
                     // kept. When the bandwidth is not higher, the following line is not consumed
                     // here and is examined on the loop's next pass.
                     if (bandwidth > bestBandwidth) {
                        // The line after the bandwidth line is taken as that variant's URI. The
                        // bandwidth is recorded even if the source ends first.
                        String variant = RecordingWorker.readLine(source);
                        if (variant != null) {
                           bestVariant = variant;
                        }
                        bestBandwidth = bandwidth;
                     }
                  }
                  continue;
               }
               if (TextUtils2.startsWith(line, "", false)) {
                  flagged = true;
                  continue;
               }
               if (TextUtils2.startsWith(line, "#EXT-X-MEDIA-SEQUENCE", false)) {
                  int colon = TextUtils2.indexOfChar(line, ':', 0, 6);
                  if (colon != -1) {
                     colon++;
                     // The text after the first colon is parsed. A value that cannot be parsed
                     // leaves the previous sequence number in place, and a later tag overwrites an
                     // earlier one.
                     Number number = StringsKt.toLongOrNull(line.substring(colon));
                     if (number != null) {
                        mediaSequence = number.longValue();
                     }
                  }
                  continue;
               }
               if (TextUtils2.startsWith(line, "#EXTINF", false)) {
                  // Skips tag lines until the segment URI.
                  String segment;
                  do {
                     segment = RecordingWorker.readLine(source);
                  } while (segment != null && TextUtils2.startsWith(segment, "#", false));
                  // If the source ends before a non-tag line appears, no segment is added, and the
                  // next readLine returns null, which ends the loop.
                  if (segment != null) {
                     segments.add(segment);
                  }
               }
            }
         }
      }
   }
}
