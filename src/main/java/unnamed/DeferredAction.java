/*
 * Runs one of two deferred actions on a channels-guide fragment when getData is called, chosen by
 * stateId, and every path returns UnitValue.INSTANCE. State 0 reads arg as a flag: if the fragment
 * has pending updates it reloads, and otherwise a host activity that is a ThemedActivity is asked
 * to go back. Any other state passes arg and true to handleAction.
 */
package unnamed;

public final class DeferredAction implements ObjectProvider {
    public final int arg;
    public final int stateId;
    public final TvGuideChannelsFragment target;

    public DeferredAction(TvGuideChannelsFragment target, int arg, int stateId) {
        this.stateId = stateId;
        this.target = target;
        this.arg = arg;
    }

    @Override // unnamed.ObjectProvider
    public final Object getData() {
        UnitValue unitValue = UnitValue.INSTANCE;
        int arg = this.arg;
        // argIsThree starts true and is cleared only when arg is not 3, so arg 3 passes true to
        // hasPendingUpdates and arg 0, for example, passes false.
        boolean argIsThree = true;
        TvGuideChannelsFragment target = this.target;
        switch (this.stateId) {
            case 0:
                ChainSlot[] chainSlotArr = TvGuideChannelsFragment.$$delegatedProperties;
                if (arg != 3) {
                    argIsThree = false;
                }
                if (target.hasPendingUpdates(argIsThree)) {
                    TvGuideChannelsFragment.reload(target);
                    return unitValue;
                }
                HostActivity hostActivity = target.getHostActivity();
                ThemedActivity themedActivity = hostActivity instanceof ThemedActivity ? (ThemedActivity) hostActivity : null;
                if (themedActivity != null) {
                    themedActivity.backPressedSafely();
                    return unitValue;
                } else {
                    return unitValue;
                }
            default:
                ChainSlot[] chainSlotArr2 = TvGuideChannelsFragment.$$delegatedProperties;
                target.handleAction(arg, true);
                return unitValue;
        }
    }
}
