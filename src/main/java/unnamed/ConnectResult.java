/*
 * An immutable value holding a plan, an optional next plan and an optional throwable, with
 * value-based equals, hashCode and toString. The int constructor builds results with no next plan,
 * and drops the throwable when bit 4 of its flag is set.
 */
package unnamed;

public final class ConnectResult {
    public final Plan plan;
    public final Plan nextPlan;
    public final Throwable throwable;

    public ConnectResult(Plan plan, Plan nextPlan, Throwable throwable) {
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    public ConnectResult(Plan plan, Throwable throwable, int i) {
        // nextPlan is always null here. With bit 4 of i set, the throwable is discarded; for
        // example, i = 4 stores null whatever throwable was passed.
        this(plan, null, 0 != (i & 4) ? null : throwable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult) obj;
        // All three fields are compared with NativeBridge.areEqual, so null fields can be
        // compared.
        if (!NativeBridge.areEqual(this.plan, connectResult.plan)) {
            return false;
        }
        if (!NativeBridge.areEqual(this.nextPlan, connectResult.nextPlan)) {
            return false;
        }
        return NativeBridge.areEqual(this.throwable, connectResult.throwable);
    }

    @Override
    public final int hashCode() {
        // plan is dereferenced directly, so hashCode requires a non-null plan, while null nextPlan
        // and throwable each contribute 0.
        int hashCode = this.plan.hashCode() * 31;
        Plan plan = this.nextPlan;
        int hashCode2 = (hashCode + (plan == null ? 0 : plan.hashCode())) * 31;
        Throwable th = this.throwable;
        return hashCode2 + (th != null ? th.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }
}
