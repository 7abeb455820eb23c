/*
 * Immutable value pairing a program with its channel, with equality, hashing and text built from
 * both fields. Either field may be null: equality goes through Equality.areEqual, and hashing
 * counts a null field as 0.
 */
package unnamed;

// Pairs a program with its channel
public final class ProgramData {
    public final ContentItem program;
    public final ChannelForTvGuide channel;

    public ProgramData(ContentItem program, ChannelForTvGuide channel) {
        this.program = program;
        this.channel = channel;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProgramData)) return false;
        ProgramData data = (ProgramData) other;
        if (!Equality.areEqual(this.program, data.program)) return false;
        return Equality.areEqual(this.channel, data.channel);
    }

    @Override
    public int hashCode() {
        ContentItem program = this.program;
        // For example, a null program with a channel whose hash is 7 gives 0 * 31 + 7 = 7, and a
        // program hashing to 2 with a null channel gives 62.
        return (program == null ? 0 : program.hashCode()) * 31
                + (this.channel == null ? 0 : this.channel.hashCode());
    }

    @Override
    public String toString() {
        return "ProgramData(program=" + this.program + ", channel=" + this.channel + ")";
    }

}
