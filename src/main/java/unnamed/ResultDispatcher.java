/*
 * Runnable that passes a stored RolloutsState2 to a ReportSubmitter when run. The index field
 * picks a switch branch, but both branches call submit with the same argument, so every index
 * behaves the same.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final int index;
    public final ReportSubmitter target;
    public final RolloutsState2 argument;

    public ResultDispatcher(ReportSubmitter target, RolloutsState2 argument, int index) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int index = this.index;
        RolloutsState2 argument = this.argument;
        ReportSubmitter reportSubmitter = this.target;
        switch (index) {
            case 0:
                reportSubmitter.submit(argument);
                return;
            default:
                reportSubmitter.submit(argument);
                return;
        }
    }
}
