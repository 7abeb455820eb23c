/*
 * A function object that ignores its argument, asks the settings stub to refresh, and returns the
 * unit value.
 */
package unnamed;

public final class DispatchFunction implements ResultFunction {

    public final RemoteControlSettingsStub settings;

    public final int mode;

    public DispatchFunction(RemoteControlSettingsStub remoteControlSettingsStub, int mode) {
        this.mode = mode;
        this.settings = remoteControlSettingsStub;
    }

    @Override // unnamed.ResultFunction
    public final Object invoke(Object obj) {
        // Every branch, including the default for unknown modes, makes the same refresh call, so
        // mode does not change the outcome.
        switch (this.mode) {
            case 0:
                this.settings.refresh();
                break;
            case 1:
                this.settings.refresh();
                break;
            case 2:
                this.settings.refresh();
                break;
            default:
                this.settings.refresh();
                break;
        }
        // Returning the unit value fits callers that treat this as a Kotlin function with no
        // useful result.
        return UnitValue.INSTANCE;
    }
}
