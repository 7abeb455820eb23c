/*
 * Builds a settings screen of sixteen colour entries and stores a colour index when one is tapped.
 * onCreatePreferences creates the screen and adds one entry per key. Each entry gets a drawable
 * tinted with the colour resource at the same array position. The screen then scrolls to the entry
 * whose index equals AppSettings.instance.getSelectionColor(). onPreferenceTapped turns the tapped
 * key back into that same index with a switch, passes it to BooleanUtils.setColor, and then calls
 * reloadSettings.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.jkqyt.tivi.R;

public final class ColorPickerFragment extends BasePreferenceFragment {
   // Maps the tapped colour key to its colour index and applies it.
   @Override
   public final void onPreferenceTapped(Preference preference) {
      // A null key skips the switch and goes to the error log at the end, because switching on a
      // null String would throw NullPointerException.
      String key = preference.getKey();
      if(key != null) {
         int colorIndex;
         // Each case value must match the key's position in the keys array of onCreatePreferences.
         // For example, "colorOrange" is position 11 there and case 11 here. If they differ,
         // tapping one swatch would store the index of another.
         switch(key) {
         case "colorRed":
            colorIndex = 0;
            break;
         case "colorIndigo":
            colorIndex = 3;
            break;
         case "colorOrange":
            colorIndex = 11;
            break;
         case "colorPurple":
            colorIndex = 2;
            break;
         case "colorBlueGrey":
            colorIndex = 14;
            break;
         case "colorYellow":
            colorIndex = 9;
            break;
         case "colorAmber":
            colorIndex = 10;
            break;
         case "colorBlack":
            colorIndex = 15;
            break;
         case "colorBrown":
            colorIndex = 12;
            break;
         case "colorGreen":
            colorIndex = 7;
            break;
         case "colorBlue":
            colorIndex = 4;
            break;
         case "colorCyan":
            colorIndex = 5;
            break;
         case "colorGrey":
            colorIndex = 13;
            break;
         case "colorLime":
            colorIndex = 8;
            break;
         case "colorPink":
            colorIndex = 1;
            break;
         case "colorTeal":
            colorIndex = 6;
            break;
         default:
            // An unknown key is only logged and returns early, so the stored colour is left
            // unchanged.
            Logger2.error(Strings.concat("Unhandled preference, key: ", preference.getKey()));
            return;
         }
         BooleanUtils.setColor(colorIndex, new PrefSetterDispatch(21));
         // Runs only after setColor, so the reload sees the newly stored index.
         this.reloadSettings();
         return;
      }
      Logger2.error(Strings.concat("Unhandled preference, key: ", preference.getKey()));
   }

   @Override
   public final void onCreatePreferences(String rootKey) {
      PreferenceScreen screen = this.preferenceManager.createPreferenceScreen(this.getContext());
      screen.setTitle(this.getString(R.string.str0243));
      this.setPreferenceScreen(screen);
      // The four arrays are parallel: entry i uses keys[i], titles[i], indices[i] and colors[i].
      // The loop bound of 16 relies on each array holding exactly 16 items.
      String[] keys = new String[]{"colorRed", "colorPink", "colorPurple", "colorIndigo", "colorBlue", "colorCyan", "colorTeal", "colorGreen", "colorLime", "colorYellow", "colorAmber", "colorOrange", "colorBrown", "colorGrey", "colorBlueGrey", "colorBlack"};
      String[] titles = new String[]{this.getString(R.string.str02a9), this.getString(R.string.str02a7), this.getString(R.string.str02a8), this.getString(R.string.str02a4), this.getString(R.string.str029c), this.getString(R.string.str029f), this.getString(R.string.str02aa), this.getString(R.string.str02a2), this.getString(R.string.str02a5), this.getString(R.string.str02ad), this.getString(R.string.str029a), this.getString(R.string.str02a6), this.getString(R.string.str029e), this.getString(R.string.str02a3), this.getString(R.string.str029d), this.getString(R.string.str029b)};
      Integer[] indices = new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
      Integer[] colors = new Integer[]{R.color.color0475, R.color.color045d, R.color.color046f, R.color.color00bf, R.color.color002f, R.color.color0069, R.color.color0492, R.color.color00b1, R.color.color0102, R.color.color049b, R.color.color001d, R.color.color0457, R.color.color0041, R.color.color00b7, R.color.color0035, android.R.color.black};

      for(int i = 0; i < 16; i++) {
         // The stored value from getSelectionColor() is compared with each colour index, so only one
         // entry is drawn as selected.
         boolean selected = indices[i].intValue() == AppSettings.instance.getSelectionColor();

         // The selected entry gets a different drawable from the others. Both are tinted the same
         // way below.
         Drawable drawable = selected ? ViewUtilsKt.getDrawableOrNull(R.drawable.draw0125, this)
               : ViewUtilsKt.getDrawableOrNull(R.drawable.draw0123, this);

         if(drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not carry over to other
            // drawables loaded from the same resource.
            Drawable mutated = drawable.mutate();
            if(mutated != null) {
               // getColor turns the colour resource id into the colour value that setTint needs.
               mutated.setTint(this.getContext().getColor(colors[i]));
            }
         }

         // The drawable may be null here if neither lookup found one; it is passed on untinted
         // either way.
         NativeBridge.addPreference(this, keys[i], titles[i], null, drawable, false, 0, 244);
         if(selected) {
            // Only the selected entry triggers a scroll, so the current colour is brought into
            // view when the screen opens.
            this.scrollToPreference(keys[i]);
         }
      }
   }
}
