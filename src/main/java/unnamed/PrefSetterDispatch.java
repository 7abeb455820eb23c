/*
 * One ResultFunction class that serves as the setter for many settings, with the setting chosen by
 * an index fixed at construction. `invoke` casts its argument to Integer or Boolean and stores it
 * in the matching AppSettings preference. Each preference is passed together with one PROPERTIES
 * entry, and the call then returns `UnitValue.INSTANCE`. All branches have the same shape: they
 * differ only in the preference written, the slot read and the expected boxed type.
 */
package unnamed;

public final class PrefSetterDispatch implements ResultFunction {

    /**
     * The index picks the branch in `invoke` and never changes, so a given instance always writes
     * the same preference.
     */
    public final int index;

    public PrefSetterDispatch(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // There are thirty branches: cases 0 to 28 plus the default. Any index not listed,
        // negative ones included, ends up in the default.
        switch (this.index) {
            case 0:
                ((Integer) obj).intValue();
                // Case numbers do not match PROPERTIES slots; for example, case 0 uses slot 147
                // and case 1 uses slot 170. Each slot goes with its preference, not with the
                // index.
                AppSettings.remoteButtonPageUpActionPref.setValue(AppSettings.PROPERTIES[147],
                        (Integer) obj);
                // Every branch returns the same shared `UnitValue.INSTANCE`, so the caller cannot
                // tell from the result which preference was written.
                return UnitValue.INSTANCE;
            case 1:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonLeftActionPref.setValue(AppSettings.PROPERTIES[170],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 2:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonBackActionPref.setValue(AppSettings.PROPERTIES[168],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 3:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonPageUpActionPref.setValue(AppSettings.PROPERTIES[173],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 4:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonGuideActionPref.setValue(AppSettings.PROPERTIES[184],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 5:
                ((Integer) obj).intValue();
                AppSettings.remoteButtonLongBackActionPref.setValue(AppSettings.PROPERTIES[137],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            // Case 6 expects a Boolean, so passing an Integer here throws ClassCastException.
            case 6:
                ((Boolean) obj).booleanValue();
                AppSettings.shouldAutoStartAppPref.setValue(AppSettings.PROPERTIES[111],
                        (Boolean) obj);
                return UnitValue.INSTANCE;
            case 7:
                ((Integer) obj).intValue();
                AppSettings.remoteButtonLongUpActionPref.setValue(AppSettings.PROPERTIES[145],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            // Case 8 also expects a Boolean. It and case 6 are the only branches that do not take
            // an Integer.
            case 8:
                ((Boolean) obj).booleanValue();
                AppSettings.nsfwShownPref.setValue(AppSettings.PROPERTIES[238],
                        (Boolean) obj);
                return UnitValue.INSTANCE;
            case 9:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonStopActionPref.setValue(AppSettings.PROPERTIES[178],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 10:
                ((Integer) obj).intValue();
                AppSettings.tvGuideRemoteButtonRecordActionPref.setValue(AppSettings.PROPERTIES[181],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 11:
                ((Integer) obj).intValue();
                AppSettings.videoDecoderPriorityPref.setValue(AppSettings.PROPERTIES[133],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 12:
                ((Integer) obj).intValue();
                AppSettings.remoteButtonLongRightActionPref.setValue(AppSettings.PROPERTIES[141],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 13:
                ((Integer) obj).intValue();
                AppSettings.remoteButtonLongDownActionPref.setValue(AppSettings.PROPERTIES[143],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 14:
                ((Integer) obj).intValue();
                // Cases 14 and 17 write the forward and backward time-bar skip steps, using slots
                // 65 and 64.
                AppSettings.skipStepForTimeBarForwardPref.setValue(AppSettings.PROPERTIES[65],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 15:
                ((Integer) obj).intValue();
                AppSettings.groupsSortingPref.setValue(AppSettings.PROPERTIES[76],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 16:
                ((Integer) obj).intValue();
                AppSettings.playerClockSizePref.setValue(AppSettings.PROPERTIES[109],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 17:
                ((Integer) obj).intValue();
                AppSettings.skipStepForTimeBarBackwardPref.setValue(AppSettings.PROPERTIES[64],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 18:
                ((Integer) obj).intValue();
                AppSettings.fontSizePref.setValue(AppSettings.PROPERTIES[36],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 19:
                ((Integer) obj).intValue();
                AppSettings.backgroundColorPref.setValue(AppSettings.PROPERTIES[19],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 20:
                ((Integer) obj).intValue();
                AppSettings.KEY_SHORTFORM_QUOTES_HIDE.setValue(AppSettings.PROPERTIES[122],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 21:
                ((Integer) obj).intValue();
                AppSettings.selectionColorPref.setValue(AppSettings.PROPERTIES[84],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 22:
                ((Integer) obj).intValue();
                AppSettings.playerBufferSizePref.setValue(AppSettings.PROPERTIES[123],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 23:
                ((Integer) obj).intValue();
                AppSettings.playerClockTransparencyPref.setValue(AppSettings.PROPERTIES[108],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 24:
                ((Integer) obj).intValue();
                AppSettings.KEY_TYPE_ALT_MODE.setValue(AppSettings.PROPERTIES[75],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 25:
                ((Integer) obj).intValue();
                // Case 25 handles the fast-forward button step. Its rewind counterpart is the
                // default branch, which uses slot 67.
                AppSettings.skipStepForFfButtonPref.setValue(AppSettings.PROPERTIES[68],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 26:
                ((Integer) obj).intValue();
                AppSettings.KEY_SHORTFORM_ALT_MODE.setValue(AppSettings.PROPERTIES[83],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 27:
                ((Integer) obj).intValue();
                AppSettings.pinInputMethodPref.setValue(AppSettings.PROPERTIES[196],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            case 28:
                ((Integer) obj).intValue();
                AppSettings.logosPriorityPref.setValue(AppSettings.PROPERTIES[15],
                        (Integer) obj);
                return UnitValue.INSTANCE;
            // The default handles index 29 and every other unlisted value. A new case numbered 29
            // would take that index away from this branch.
            default:
                ((Integer) obj).intValue();
                AppSettings.skipStepForRwButtonPref.setValue(AppSettings.PROPERTIES[67],
                        (Integer) obj);
                return UnitValue.INSTANCE;
        }
    }
}
