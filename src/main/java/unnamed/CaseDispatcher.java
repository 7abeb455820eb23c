/*
 * Writes one value into one app setting, with the setting fixed by the index given at
 * construction, so each instance works as a single-purpose setter callback passed around as a
 * ResultFunction. invoke casts the untyped argument to the type that setting holds (Boolean,
 * Integer, Long or String). It then passes the preference's own PROPERTIES entry and the value to
 * that preference's setValue. Every branch returns UnitValue.INSTANCE, so callers get no result,
 * only the side effect.
 */
package unnamed;

// Stores the given value into the setting selected by caseIndex.
public final class CaseDispatcher implements ResultFunction {
   /**
    * Set once and never changed. Values 0 to 28 pick a specific setting, and any other value,
    * negative ones included, falls to the default branch, which stores a String.
    */
   public final int caseIndex;

   /**
    * No range check is made here; the index is only examined when invoke runs.
    */
   public CaseDispatcher(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object value) {
      // Each case pairs a preference with its own PROPERTIES slot, and the slot index differs from
      // the case index (case 0 uses slot 189, case 26 uses slot 0), so adding or reordering a case
      // means keeping both in step.
      switch(this.caseIndex) {
         case 0: {
            // The cast throws ClassCastException if the caller passes the wrong type, for example
            // an Integer where a Boolean is expected. The booleanValue call discards its result
            // but throws NullPointerException on a null argument before anything is stored, so a
            // Boolean setting is never set to null here.
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.parentalControlsEnabledPref.setValue(AppSettings.PROPERTIES[189], flag);
            return UnitValue.INSTANCE;
         }
         case 1: {
            // Integer settings follow the same pattern: a Long or a null argument fails here and
            // leaves the setting untouched.
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.triesPref.setValue(AppSettings.PROPERTIES[110], number);
            return UnitValue.INSTANCE;
         }
         case 2: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.dontRequirePinAfterUnlockingPref.setValue(AppSettings.PROPERTIES[197], number);
            return UnitValue.INSTANCE;
         }
         case 3: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.intSetting256Pref.setValue(AppSettings.PROPERTIES[256], number);
            return UnitValue.INSTANCE;
         }
         case 4: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.retryConfigPref.setValue(AppSettings.PROPERTIES[89], flag);
            return UnitValue.INSTANCE;
         }
         case 5: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.flagSetting247Pref.setValue(AppSettings.PROPERTIES[247], flag);
            return UnitValue.INSTANCE;
         }
         case 6: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.lastTvGuideUpdateProgramCountPref.setValue(AppSettings.PROPERTIES[11], number);
            return UnitValue.INSTANCE;
         }
         case 7: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.lastTvGuideUpdateSucceededPref.setValue(AppSettings.PROPERTIES[12], flag);
            return UnitValue.INSTANCE;
         }
         case 8: {
            // String settings skip the unboxing step, so a null argument reaches setValue
            // unchanged; only a non-String value is rejected by the cast.
            String text = (String)value;
            AppSettings.lastTvGuideUpdateFailedUrlPref.setValue(AppSettings.PROPERTIES[13], text);
            return UnitValue.INSTANCE;
         }
         case 9: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.intSetting203Pref.setValue(AppSettings.PROPERTIES[203], number);
            return UnitValue.INSTANCE;
         }
         case 10: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.paddingPref.setValue(AppSettings.PROPERTIES[32], number);
            return UnitValue.INSTANCE;
         }
         case 11: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.intSetting227Pref.setValue(AppSettings.PROPERTIES[227], number);
            return UnitValue.INSTANCE;
         }
         case 12: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.channelNamesEditorEnabledPref.setValue(AppSettings.PROPERTIES[230], flag);
            return UnitValue.INSTANCE;
         }
         case 13: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.hiddenPref.setValue(AppSettings.PROPERTIES[253], flag);
            return UnitValue.INSTANCE;
         }
         case 14: {
            // Long settings need a boxed Long exactly. An Integer such as 42 is not widened by the
            // cast and throws ClassCastException.
            Long longValue = (Long)value;
            longValue.longValue();
            AppSettings.lastChannelIdPref.setValue(AppSettings.PROPERTIES[18], longValue);
            return UnitValue.INSTANCE;
         }
         case 15: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.enabledPref.setValue(AppSettings.PROPERTIES[254], flag);
            return UnitValue.INSTANCE;
         }
         case 16: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.alwaysShowClosedCaptionsPref.setValue(AppSettings.PROPERTIES[201], flag);
            return UnitValue.INSTANCE;
         }
         case 17: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.intSetting202Pref.setValue(AppSettings.PROPERTIES[202], number);
            return UnitValue.INSTANCE;
         }
         case 18: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.flagSetting251Pref.setValue(AppSettings.PROPERTIES[251], flag);
            return UnitValue.INSTANCE;
         }
         case 19: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.lastSeriesCategoryTypeIdPref.setValue(AppSettings.PROPERTIES[26], number);
            return UnitValue.INSTANCE;
         }
         case 20: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.reminderPopupTimeoutPref.setValue(AppSettings.PROPERTIES[244], number);
            return UnitValue.INSTANCE;
         }
         case 21: {
            Long longValue = (Long)value;
            longValue.longValue();
            AppSettings.lastTvGuideUpdateTimePref.setValue(AppSettings.PROPERTIES[10], longValue);
            return UnitValue.INSTANCE;
         }
         case 22: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.tvGuideUpdateIntervalHoursPref.setValue(AppSettings.PROPERTIES[5], number);
            return UnitValue.INSTANCE;
         }
         case 23: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.intSetting204Pref.setValue(AppSettings.PROPERTIES[204], number);
            return UnitValue.INSTANCE;
         }
         case 24: {
            Long longValue = (Long)value;
            longValue.longValue();
            AppSettings.lastSeriesCategoryPlaylistIdPref.setValue(AppSettings.PROPERTIES[27], longValue);
            return UnitValue.INSTANCE;
         }
         case 25: {
            Long longValue = (Long)value;
            longValue.longValue();
            AppSettings.longSetting218Pref.setValue(AppSettings.PROPERTIES[218], longValue);
            return UnitValue.INSTANCE;
         }
         case 26: {
            Integer number = (Integer)value;
            number.intValue();
            AppSettings.playlistsSortingPref.setValue(AppSettings.PROPERTIES[0], number);
            return UnitValue.INSTANCE;
         }
         case 27: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            AppSettings.flagSetting214Pref.setValue(AppSettings.PROPERTIES[214], flag);
            return UnitValue.INSTANCE;
         }
         case 28: {
            Long longValue = (Long)value;
            longValue.longValue();
            AppSettings.longSetting199Pref.setValue(AppSettings.PROPERTIES[199], longValue);
            return UnitValue.INSTANCE;
         }
         // Handles every index outside 0 to 28, so any such index writes to this String setting,
         // with the same null handling as case 8.
         default: {
            String text = (String)value;
            AppSettings.lastVodExtensionPref.setValue(AppSettings.PROPERTIES[33], text);
            return UnitValue.INSTANCE;
         }
      }
   }
}
