package unnamed;

/**
 * Writes one boxed value to the AppSettings entry its kind names. Kind 8 is entry 238, the flag
 * that scheduled recordings and reminders exist: BaseBrowseFragment sets it before it schedules
 * one, and while it is on the boot receiver is enabled (AppUtils.updateBootReceiverState) and the
 * alarms are set again (MediaUtils.awaitResult).
 */
public final class PreferenceLambda implements ResultFunction {
    public final int kind;

    public PreferenceLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 8:
                AppSettings.settingDelegate.setValue(AppSettings.PROPERTIES[238], (Boolean) value);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("Unknown preference kind " + kind);
        }
    }
}
