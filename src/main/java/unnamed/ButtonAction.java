/*
 * Each instance is bound at construction to one remote-button preference key by its index, and
 * acts as a setter that stores the Integer it is invoked with under that key. Instances are made
 * once per setting and can be called repeatedly.
 */
package unnamed;

/**
 * One function object per remote button action setting, chosen by index, for the player's and the
 * TV guide's button screens and the reset to defaults. Each case writes the action id under that
 * button's key.
 */
public final class ButtonAction implements ResultFunction {
    public final int index;

    public ButtonAction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        // An index with no case below writes nothing and still returns Unit.
        switch (this.index) {
            case 0:
                // The value must be an Integer, or the cast throws ClassCastException before
                // anything is stored. A fresh delegate with default 0 is made on each call; only
                // its key selects which setting is written.
                new PreferenceDelegate<Integer>("remoteButtonDownAction", 0).set((Integer) value);
                break;
            case 2:
                new PreferenceDelegate<Integer>("remoteButtonRightAction", 0).set((Integer) value);
                break;
            case 3:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonRightAction", 0).set((Integer) value);
                break;
            case 4:
                new PreferenceDelegate<Integer>("remoteButtonPageDownAction", 0).set((Integer) value);
                break;
            case 5:
                new PreferenceDelegate<Integer>("remoteButtonLeftAction", 0).set((Integer) value);
                break;
            case 6:
                new PreferenceDelegate<Integer>("remoteButtonBlueAction", 0).set((Integer) value);
                break;
            case 7:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonPlayPauseAction", 0).set((Integer) value);
                break;
            case 8:
                new PreferenceDelegate<Integer>("remoteButtonLongLeftAction", 0).set((Integer) value);
                break;
            case 10:
                new PreferenceDelegate<Integer>("tvGuideRemoteButtonBackspaceAction", 0).set((Integer) value);
                break;
            case 11:
                new PreferenceDelegate<Integer>("remoteButtonBackAction", 0).set((Integer) value);
                break;
        }
        // Returning Unit lets the object serve as a one-argument function whose result the caller
        // does not use.
        return UnitValue.INSTANCE;
    }
}
