/*
 * Single-argument function whose behaviour is fixed by mode at construction. Modes 0 to 4 turn the
 * input into a String, a Boolean or formatted text and return it. Modes 5 to 28 and every other
 * mode cast the input and write it into one AppSettings preference, returning UnitValue.INSTANCE.
 * Each setting write passes the matching entry of AppSettings.PROPERTIES alongside the value. An
 * input of the wrong type for the mode fails with ClassCastException at the cast.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

// Обработчик значений: mode выбирает преобразование строки или запись настройки.
public final class ValueConverter implements ResultFunction {
    /**
     * Set once in the constructor and never changed, so each instance always takes the same branch
     * of invoke.
     */
    public final int mode;

    public ValueConverter(int i) {
        this.mode = i;
    }

    /**
     * Dispatches on mode; the argument must already hold the type that mode casts to, since
     * nothing is checked before the cast.
     */
    @Override
    public final Object invoke(Object value) {
        int i = this.mode;
        // Stays false unless mode 3 finds a non-empty string; other modes ignore it.
        boolean b = false;
        // Returned by every mode that only writes a setting, as a result that carries no value.
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                // Mode 0 returns the input unchanged once the String cast succeeds; null passes
                // the cast and comes back as null.
                value = ((String) value);
                return value;
            case 1:
                value = ((String) value);
                // True when TextUtils2.isBlank reports false for the string; the result is boxed
                // to Boolean.
                return !(TextUtils2.isBlank((String) value));
            case 2:
                List list = ((List) value);
                CharSequence charSequence = "";
                // Only a two-element list builds a key; any other size, including an empty list,
                // leaves the result as the empty string. Element 0 becomes the kid field and
                // element 1 the k field, and each goes through FeatureFlags.encodeKey first.
                if (list.size() == 2) {
                    String keyId = FeatureFlags.encodeKey((String) list.get(0));
                    // Собирает JSON-ключ (kty=oct) из ключа и его идентификатора.
                    charSequence = StringFormatter
                            .concatAll("{\"kty\":\"oct\",\"k\":\"",
                                    FeatureFlags.encodeKey((String) list.get(1)), "\",\"kid\":\"",
                                    keyId, "\"}");
                }
                return charSequence;

            case 3:
                value = ((String) value);

                // Checks length only, so " " gives true and "" gives false; a null string throws
                // NullPointerException here.
                if (((String) value).length() > 0) {
                    b = true;
                }
                return b;

            case 4:
                // Formats one map entry as a line of text; the key must be a String or null.
                Map.Entry map = ((Map.Entry) value);
                Object getKey = map.getKey();
                getKey = ((String) getKey);
                Object getValue = map.getValue();
                // Object arrays are expanded with Arrays.toString, so a value {1, 2} prints as
                // "[1, 2]"; primitive arrays and other values fall through to plain string
                // concatenation.
                if (getValue instanceof Object[]) {
                    getValue = Arrays.toString(((Object[]) getValue));
                }
                // For key "size" and value {1, 2} this yields "size : [1, 2]"; a null value gives
                // "size : null".
                return getKey + " : " + getValue;
            case 5:
                value = ((Long) value);
                // getClass() on the cast value throws NullPointerException for null, so the long,
                // integer and boolean settings never receive null.
                value.getClass();
                // Reads INSTANCE and calls getClass on it, which throws NullPointerException if
                // INSTANCE is null, before any preference is written.
                AppSettings.INSTANCE.getClass();
                // Each preference is written with its own entry of AppSettings.PROPERTIES as the
                // first argument; here entry 217 goes with longSetting217.
                AppSettings.longSetting217.setValue(
                        AppSettings.PROPERTIES[217],
                        (Long) value
                );
                return unitValue;
            case 6:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();

                // Integer modes repeat the same cast, null check and write; only the target
                // preference and its PROPERTIES index change.
                AppSettings.remoteButtonGreenActionPref.setValue(
                        AppSettings.PROPERTIES[163],
                        (Integer) value
                );
                return unitValue;
            case 7:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.tvGuideRemoteButtonBlueActionPref.setValue(AppSettings.PROPERTIES[188], (Integer) value);
                return unitValue;
            case 8:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.recentChannelsDelayPref.setValue(AppSettings.PROPERTIES[38], (Integer) value);
                return unitValue;
            case 9:
                value = ((Boolean) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                // Boolean modes 9 and 15 reject null in the same way through getClass.
                AppSettings.boolSetting85.setValue(AppSettings.PROPERTIES[85], (Boolean) value);
                return unitValue;
            case 10:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonInfoActionPref.setValue(AppSettings.PROPERTIES[160], (Integer) value);
                return unitValue;
            case 11:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.tvGuideRemoteButtonGreenActionPref.setValue(AppSettings.PROPERTIES[186], (Integer) value);
                return unitValue;
            case 12:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonMuteActionPref.setValue(AppSettings.PROPERTIES[150], (Integer) value);
                return unitValue;
            case 13:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonMenuActionPref.setValue(AppSettings.PROPERTIES[151], (Integer) value);
                return unitValue;
            case 14:
                // String settings skip the getClass null check, so mode 14 can pass null on to
                // stringSetting34.
                value = ((String) value);
                AppSettings.INSTANCE.getClass();
                AppSettings.stringSetting34.setValue(AppSettings.PROPERTIES[34], (String) value);
                return unitValue;
            case 15:
                value = ((Boolean) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.shouldAutoStartAppOnWakeUpPref.setValue(AppSettings.PROPERTIES[112], (Boolean) value);
                return unitValue;
            case 16:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.intSetting30.setValue(AppSettings.PROPERTIES[30], (Integer) value);
                return unitValue;
            case 17:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.historyProgramsDelayPref.setValue(AppSettings.PROPERTIES[41], (Integer) value);
                return unitValue;
            case 18:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.tvGuideRemoteButtonMenuActionPref.setValue(
                        AppSettings.PROPERTIES[174],
                        (Integer) value
                );
                return unitValue;
            case 19:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonRedActionPref.setValue(
                        AppSettings.PROPERTIES[162],
                        (Integer) value
                );
                return unitValue;
            case 20:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonVolumeDownActionPref.setValue(AppSettings.PROPERTIES[148], (Integer) value);
                return unitValue;
            case 21:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonFastForwardActionPref.setValue(AppSettings.PROPERTIES[157], (Integer) value);
                return unitValue;
            case 22:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonBackspaceActionPref.setValue(AppSettings.PROPERTIES[159], (Integer) value);
                return unitValue;
            case 23:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.autoFrameRateDelayPref.setValue(AppSettings.PROPERTIES[130], (Integer) value);
                return unitValue;
            case 24:
                value = ((String) value);
                AppSettings.INSTANCE.getClass();
                AppSettings.stringSetting228.setValue(AppSettings.PROPERTIES[228], (String) value);
                return unitValue;
            case 25:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonPlayPauseActionPref.setValue(AppSettings.PROPERTIES[153], (Integer) value);
                return unitValue;
            case 26:
                value = ((String) value);
                AppSettings.INSTANCE.getClass();
                AppSettings.stringSetting229.setValue(AppSettings.PROPERTIES[229], (String) value);
                return unitValue;
            case 27:
                value = ((String) value);
                AppSettings.INSTANCE.getClass();
                // As in modes 14, 24 and 26, a null string reaches recordingsFolderPref.setValue
                // unchecked.
                AppSettings.recordingsFolderPref.setValue(AppSettings.PROPERTIES[235], (String) value);
                return unitValue;

            case 28:
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();

                AppSettings.historyDayCountPref.setValue(
                        AppSettings.PROPERTIES[40],
                        (Integer) value
                );

                return unitValue;
            // Covers mode 29 and every unlisted mode by writing remoteButtonOkActionPref, so a new
            // mode needs its own case above this one.
            default:
                // Any mode outside 0 to 28, negatives included, arrives here and must be given an
                // Integer.
                value = ((Integer) value);
                value.getClass();
                AppSettings.INSTANCE.getClass();
                AppSettings.remoteButtonOkActionPref.setValue(AppSettings.PROPERTIES[134], (Integer) value);
                return unitValue;
        }
    }
}
