/*
 * Maps an index to one setting and writes the given value there through a fresh PreferenceDelegate
 * on each call; each case repeats its key and a value of the setting's type, so a new setting
 * needs a new case with its key, that value and the cast.
 */
package unnamed;

/**
 * One function object per setting, chosen by index: the remote button actions of the player and
 * the TV guide, the network folder fields, the last-channel autostart switch and the sleep timer
 * delay. Each case writes the argument under that setting's key, as the kind its type names.
 */
public final class ClickHandler implements ResultFunction {
    /**
     * Picks the setting; the shown cases use 1 to 29 with gaps.
     */
    public final int index;

    public ClickHandler(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // Indexes without a case (0, 2, 9, 16, 20, 23, negatives and anything above 29) fall
        // through, so nothing is stored and Unit is still returned.
        switch (this.index) {
            case 1:
                // The value is cast to the setting's type first, so a value of another type fails
                // with ClassCastException before anything is written.
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonLongOkAction", 0).set((Integer) value);
                break;
            case 3:
                new PreferenceDelegate<Integer>("remoteButtonLongOkAction", 0).set((Integer) value);
                break;
            case 4:
                // Cases 4, 17 and 21 are the network folder's text fields and take a String; all
                // others but 8 take an Integer.
                new PreferenceDelegate<String>("networkFolderUserName", "").set((String) value);
                break;
            case 5:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonRewindAction", 0).set((Integer) value);
                break;
            case 6:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonFastForwardAction", 0).set((Integer) value);
                break;
            case 7:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonRedAction", 0).set((Integer) value);
                break;
            case 8:
                // The one Boolean setting: index 8 with true turns on the last-channel autostart.
                new PreferenceDelegate<Boolean>("shouldAutoStartLastChannel", false).set((Boolean) value);
                break;
            case 10:
                new PreferenceDelegate<Integer>("remoteButtonRewindAction", 0).set((Integer) value);
                break;
            case 11:
                // The delay is stored as the Integer it arrives as, with no range check here.
                new PreferenceDelegate<Integer>("sleepTimerDelay", 0).set((Integer) value);
                break;
            case 12:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonYellowAction", 0).set((Integer) value);
                break;
            case 13:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonInfoAction", 0).set((Integer) value);
                break;
            case 14:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonLongMenuAction", 0).set((Integer) value);
                break;
            case 15:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonLongPlayPauseAction", 0).set((Integer) value);
                break;
            case 17:
                new PreferenceDelegate<String>("networkFolderPassword", "").set((String) value);
                break;
            case 18:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonLongBackAction", 0).set((Integer) value);
                break;
            case 19:
                new PreferenceDelegate<Integer>("remoteButtonYellowAction", 0).set((Integer) value);
                break;
            case 21:
                new PreferenceDelegate<String>("networkFolderAddress", "").set((String) value);
                break;
            case 22:
                new PreferenceDelegate<Integer>("remoteButtonUpAction", 0).set((Integer) value);
                break;
            case 24:
                new PreferenceDelegate<Integer>("remoteButtonLongPlayPauseAction", 0).set((Integer) value);
                break;
            case 25:
                new PreferenceDelegate<Integer>("remoteButtonGuideAction", 0).set((Integer) value);
                break;
            case 26:
                new PreferenceDelegate<Integer>("remoteButtonStopAction", 0).set((Integer) value);
                break;
            case 27:
                new PreferenceDelegate<Integer>("remoteButtonRecordAction", 0).set((Integer) value);
                break;
            case 28:
                new PreferenceDelegate<Integer>("remoteButtonVolumeUpAction", 0).set((Integer) value);
                break;
            case 29:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonPageDownAction", 0).set((Integer) value);
                break;
        }
        // Unit comes back for every index, so a caller can't tell a stored value from an index
        // with no case.
        return UnitValue.INSTANCE;
    }
}
