/*
 * A value holder pairing a work spec id with a generation and a system id; two instances are equal
 * only when all three fields match.
 */
package unnamed;

public final class SystemIdInfo {
    public final int generation;
    public final int systemId;
    public final String workSpecId;

    public SystemIdInfo(int generation, int systemId, String workSpecId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SystemIdInfo)) return false;
        SystemIdInfo that = (SystemIdInfo) other;
        if (!NativeBridge.areEqual(this.workSpecId, that.workSpecId)) return false;
        if (this.generation != that.generation) return false;
        return this.systemId == that.systemId;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: with id hash h, generation g and system id s the
        // result is 961h + 31g + s, so h 1, g 2 and s 3 give 1026.
        return (31 * (31 * this.workSpecId.hashCode() + generation)) + systemId;
    }

    @Override
    public String toString() {
        return "SystemIdInfo(workSpecId=" + workSpecId + ", generation=" + generation + ", systemId=" + systemId + ")";
    }
}
