/*
 * Writes one application setting from a single boxed value and returns Unit, so it serves as a
 * setter callback. The kind given at construction picks which AppSettings delegate is written.
 * Each delegate goes to setValue together with its own fixed entry of AppSettings.PROPERTIES.
 * Kinds 0 to 28 each have a case, and every other kind falls through to the recent-channel-count
 * setting. The argument must match the setting's type; a wrong type throws before anything is
 * written.
 */
package unnamed;

public final class ParamSetterFunction implements ResultFunction {
    /**
     * Fixed for the life of the instance, so one instance always writes the same setting; e.g. new
     * ParamSetterFunction(4) only ever updates the TV-guide update delay.
     */
    public final int kind;

    public ParamSetterFunction(int kind) {
        this.kind = kind;
    }

    /**
     * Every path returns UnitValue.INSTANCE, so callers get nothing back and use the call only for
     * its effect on the setting.
     */
    @Override
    public final Object invoke(Object object) {
        // Arrow cases do not fall through, and each one returns, so only the trailing code after
        // the switch handles kinds with no case.
        switch (kind) {
            case 0 -> {
                // Integer settings need a boxed Integer: passing 5L for kind 0 throws
                // ClassCastException here, before setValue is reached.
                Integer n = (Integer) object;
                // The unboxed value is discarded; this call only makes a null argument throw
                // NullPointerException, so null never reaches a numeric or boolean setter.
                n.intValue();
                // The PROPERTIES index is hard-coded per case; moving a setting to another case
                // means carrying its index along with it.
                AppSettings.sessionLimit.setValue(AppSettings.PROPERTIES[249], n);
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                // Long settings do not widen an Integer: passing 30 as an Integer for kind 1
                // throws ClassCastException.
                Long l = (Long) object;
                l.longValue();
                AppSettings.cacheDurationMillis.setValue(AppSettings.PROPERTIES[31], l);
                return UnitValue.INSTANCE;
            }
            case 2 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.cacheTtl.setValue(AppSettings.PROPERTIES[200], l);
                return UnitValue.INSTANCE;
            }
            case 3 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.lastMovieCategoryPlaylistIdPref.setValue(AppSettings.PROPERTIES[24], l);
                return UnitValue.INSTANCE;
            }
            case 4 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.tvGuideUpdateDelaySecondsPref.setValue(AppSettings.PROPERTIES[6], n);
                return UnitValue.INSTANCE;
            }
            case 5 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.recordingStopOffsetPref.setValue(AppSettings.PROPERTIES[237], n);
                return UnitValue.INSTANCE;
            }
            case 6 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.rangeEndPref.setValue(AppSettings.PROPERTIES[219], l);
                return UnitValue.INSTANCE;
            }
            case 7 -> {
                // Boolean settings reject null in the same way, through the discarded
                // booleanValue() call.
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.enableLogging.setValue(AppSettings.PROPERTIES[215], flag);
                return UnitValue.INSTANCE;
            }
            case 8 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.confirmHideChannelPref.setValue(AppSettings.PROPERTIES[207], flag);
                return UnitValue.INSTANCE;
            }
            case 9 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.groupingModePref.setValue(AppSettings.PROPERTIES[250], n);
                return UnitValue.INSTANCE;
            }
            case 10 -> {
                // String cases have no unboxing step, so a null argument is handed to setValue as
                // is; the same holds for kinds 16 and 25.
                String string = (String) object;
                AppSettings.parentalPinPref.setValue(AppSettings.PROPERTIES[195], string);
                return UnitValue.INSTANCE;
            }
            case 11 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.timeoutSeconds.setValue(AppSettings.PROPERTIES[226], l);
                return UnitValue.INSTANCE;
            }
            case 12 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.hideGroupConfirmationPref.setValue(AppSettings.PROPERTIES[206], flag);
                return UnitValue.INSTANCE;
            }
            case 13 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.lastMovieCategoryIdPref.setValue(AppSettings.PROPERTIES[25], l);
                return UnitValue.INSTANCE;
            }
            case 14 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.defaultTvgSourceIdPref.setValue(AppSettings.PROPERTIES[3], l);
                return UnitValue.INSTANCE;
            }
            case 15 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.groupAllSeriesByCategoriesPref.setValue(AppSettings.PROPERTIES[252], flag);
                return UnitValue.INSTANCE;
            }
            case 16 -> {
                String string = (String) object;
                AppSettings.logosFolderPref.setValue(AppSettings.PROPERTIES[14], string);
                return UnitValue.INSTANCE;
            }
            case 17 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.autoRefresh.setValue(AppSettings.PROPERTIES[248], flag);
                return UnitValue.INSTANCE;
            }
            case 18 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.lastRecordingIdPref.setValue(AppSettings.PROPERTIES[29], l);
                return UnitValue.INSTANCE;
            }
            case 19 -> {
                Long l = (Long) object;
                l.longValue();
                AppSettings.lastSeriesCategoryIdPref.setValue(AppSettings.PROPERTIES[28], l);
                return UnitValue.INSTANCE;
            }
            case 20 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.reminderTimeOffsetPref.setValue(AppSettings.PROPERTIES[243], n);
                return UnitValue.INSTANCE;
            }
            case 21 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.lastMovieCategoryTypeIdPref.setValue(AppSettings.PROPERTIES[23], n);
                return UnitValue.INSTANCE;
            }
            case 22 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.recordingStartOffsetPref.setValue(AppSettings.PROPERTIES[236], n);
                return UnitValue.INSTANCE;
            }
            case 23 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.areAllPlaylistsExpandedPref.setValue(AppSettings.PROPERTIES[17], flag);
                return UnitValue.INSTANCE;
            }
            case 24 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.lineLimit2.setValue(AppSettings.PROPERTIES[78], n);
                return UnitValue.INSTANCE;
            }
            case 25 -> {
                String string = (String) object;
                AppSettings.networkFolderSharePref.setValue(AppSettings.PROPERTIES[240], string);
                return UnitValue.INSTANCE;
            }
            case 26 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.tvGuideRemoteButtonOkActionPref.setValue(AppSettings.PROPERTIES[166], n);
                return UnitValue.INSTANCE;
            }
            case 27 -> {
                Integer n = (Integer) object;
                n.intValue();
                AppSettings.remoteButtonLongMenuActionPref.setValue(AppSettings.PROPERTIES[152], n);
                return UnitValue.INSTANCE;
            }
            case 28 -> {
                Boolean flag = (Boolean) object;
                flag.booleanValue();
                AppSettings.useVoiceSearchPref.setValue(AppSettings.PROPERTIES[205], flag);
                return UnitValue.INSTANCE;
            }
        }
        // Reached by any kind without a case, e.g. 29 or -1, and writes recentChannelCountPref, so
        // the value must then be a non-null Integer.
        Integer n = (Integer) object;
        n.intValue();
        AppSettings.recentChannelCountPref.setValue(AppSettings.PROPERTIES[37], n);
		return UnitValue.INSTANCE;
    }

}
