/*
 * Keeps a SeekBarPreference in step with its SeekBar. User changes are committed as they happen,
 * unless a touch is being tracked without mUpdatesContinuously. In that case only the value label
 * refreshes until the touch ends.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class SeekBarPreferenceListener implements SeekBar.OnSeekBarChangeListener {
   public final SeekBarPreference preference;

   public SeekBarPreferenceListener(SeekBarPreference preference) {
      this.preference = preference;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      SeekBarPreference preference = this.preference;
      if (fromUser && (preference.mUpdatesContinuously || !preference.mTrackingTouch)) {
         // SeekBar progress is offset from mMin, so with mMin 5 a bar at 10 stores 15. The change
         // listener is called before the value is set, and values equal to mSeekBarValue are
         // skipped.
         progress = seekBar.getProgress() + preference.mMin;
         if (progress != preference.mSeekBarValue) {
            preference.callChangeListener(progress);
            preference.setValueInternal(progress, false);
         }
      } else {
         int value = progress + preference.mMin;
         TextView valueView = preference.mSeekBarValueTextView;
         if (valueView != null) {
            valueView.setText(String.valueOf(value));
         }
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
      this.preference.mTrackingTouch = true;
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
      SeekBarPreference preference = this.preference;
      preference.mTrackingTouch = false;
      int progress = seekBar.getProgress();
      int min = preference.mMin;
      // Commits the final position on release; during a touch drag without mUpdatesContinuously,
      // this is where the value gets committed.
      if (progress + min != preference.mSeekBarValue) {
         int value = seekBar.getProgress() + min;
         if (value != preference.mSeekBarValue) {
            preference.callChangeListener(value);
            preference.setValueInternal(value, false);
         }
      }
   }
}
