/*
 * Handles a settings result for a channel settings fragment: index 0 keeps loaded settings or
 * reloads them when they lack a channel, and other indices only rebind preferences.
 */
package unnamed;

public final class StepCallback implements ResultFunction {

    public final ChannelSettingsFragment2 owner;
    public final int index;

    public StepCallback(ChannelSettingsFragment2 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object input) {
        int i = index;
        UnitValue unit = UnitValue.INSTANCE;
        ChannelSettingsFragment2 owner = this.owner;
        switch (i) {
            case 0:
                ChannelSettingsState settings = (ChannelSettingsState) input;
                // A state without a channel is not stored; the owner reloads instead of binding
                // it.
                if (settings.channel != null) {
                    owner.settings = settings;
                    owner.bindPreferences();
                } else {
                    owner.reloadSettings();
                }
                return unit;
            // Any index other than 0 ignores its input.
            default:
                owner.bindPreferences();
                return unit;
        }
    }
}
