/*
 * Click handler that turns the selected Picker columns into a signed time offset and hands it to
 * the owning fragment. The mode given at construction decides which fragment type the stored
 * dialog is cast to and which formula applies: mode 0 gives seconds, any other mode gives minutes.
 * A PlaybackSyncContinuation is launched only when the offset differs from the stored one, and
 * reloadSettings runs after every click either way.
 */
package unnamed;

import android.view.View;

import androidx.leanback.widget.picker.Picker;
import androidx.leanback.widget.picker.PickerColumn;

import java.util.ArrayList;

public final class TimePickerClickListener implements View.OnClickListener {
   public final int mode;
   public final BasePreferenceFragment dialog;
   public final Picker picker;

   public TimePickerClickListener(BasePreferenceFragment dialog, Picker picker, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.picker = picker;
   }

   @Override
   public final void onClick(View view) {
      int i = this.mode;
      switch (i) {
         case 0: {
            TimeOffsetPickerFragment elapsedTime = (TimeOffsetPickerFragment) this.dialog;
            // Hour column values below 13 encode a negative offset
            int newClockTime = this.picker.getColumnAt(0).getCurrentValue();
            // Column value 10 gives -2 hours, 12 and 13 both give 0, and 15 gives 2; the choice
            // between 12 and 13 only decides whether minutes and seconds are subtracted or added.
            i = newClockTime < 13 ? newClockTime - 12 : newClockTime - 13;
            int min = this.picker.getColumnAt(1).getCurrentValue();
            int seconds = this.picker.getColumnAt(2).getCurrentValue();
            // The third column counts in steps of ten seconds. For example, values 10, 30 and 3
            // give -7200 - 1800 - 30 = -9030.
            int offsetInSeconds = newClockTime < 13
                    ? (i * 60 * 60) - (min * 60) - (seconds * 10)
                    : (min * 60) + (i * 60 * 60) + (seconds * 10);
            Integer num = ((PlaylistArgs3) elapsedTime.getFilter().getValue()).timeOffset;
            // A null stored offset counts as a change, so the launch always happens in that case.
            if (num == null || num.intValue() != offsetInSeconds) {
               CoroutineLauncher.launch(FeatureFlags.scopeFor(elapsedTime), null, 0, new PlaybackSyncContinuation(elapsedTime, offsetInSeconds, null, 1), 3);
            }

            elapsedTime.reloadSettings();
            return;
         }
         default: {
            MinuteDialog minuteSelection = (MinuteDialog) this.dialog;
            // Hour column values below 24 encode a negative offset
            int newClockTime = this.picker.getColumnAt(0).getCurrentValue();
            int hours = newClockTime < 24 ? newClockTime - 23 : newClockTime - 24;
            PickerColumn clock = this.picker.getColumnAt(1);
            CharSequence[] displayedValues = clock.getStaticLabels();
            ArrayList<Integer> minuteValues = new ArrayList<>(displayedValues.length);

            // Minute labels are parsed as integers, so the current index selects the label's
            // number and not the index itself; a label that is not a number throws
            // NumberFormatException.
            for (CharSequence item : displayedValues) {
               minuteValues.add(Integer.valueOf(Integer.parseInt(item.toString())));
            }

            int minutes = ((Number) minuteValues.get(clock.getCurrentValue())).intValue();
            // For example, hour value 22 gives -1 hour, and a selected label of 15 gives -60 - 15
            // = -75 minutes.
            int offsetInMinutes = newClockTime < 24 ? (hours * 60) - minutes : (hours * 60) + minutes;
            if (minuteSelection.getItem().kind != offsetInMinutes) {
               CoroutineLauncher.launch(FeatureFlags.scopeFor(minuteSelection), null, 0, new PlaybackSyncContinuation(minuteSelection, offsetInMinutes, null, 7), 3);
            }

            minuteSelection.reloadSettings();
            return;
         }
      }
   }
}
