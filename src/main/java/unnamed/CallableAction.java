/*
 * Wraps a ProgramRowHolder as an ObjectProvider: getData calls target.updatePivot() and returns
 * UnitValue.INSTANCE whatever the code value is, so code never changes the outcome.
 */
package unnamed;

public final class CallableAction implements ObjectProvider {
    public final int code;
    public final ProgramRowHolder target;

    public CallableAction(ProgramRowHolder programRowHolder, int i) {
        this.code = i;
        this.target = programRowHolder;
    }

    @Override
    public final Object getData() {
        switch (this.code) {
            case 0:
                this.target.updatePivot();
                return UnitValue.INSTANCE;

            default:
                this.target.updatePivot();
                return UnitValue.INSTANCE;
        }
    }
}
