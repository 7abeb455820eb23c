/*
 * Immutable record of one program: its id, channel id, start and stop times in seconds, title and
 * description. It provides value equality, a hash built from the same six fields and a labelled
 * text form.
 */
package unnamed;

/**
 * Value type for one program. equals covers all six fields, comparing title and description
 * through Equality.areEqual.
 */
public final class ProgramEntry {
  public final long programId;
  public final long channelId;
  public final long programStartSeconds;
  public final long programStopSeconds;
  public final String programTitle;
  public final String programDesc;

  public ProgramEntry(long programId, long channelId, long programStartSeconds, long programStopSeconds, String programTitle, String programDesc) {
    this.programId = programId;
    this.channelId = channelId;
    this.programStartSeconds = programStartSeconds;
    this.programStopSeconds = programStopSeconds;
    this.programTitle = programTitle;
    this.programDesc = programDesc;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProgramEntry)) return false;

    ProgramEntry that = (ProgramEntry) o;

    if (programId != that.programId) return false;
    if (channelId != that.channelId) return false;
    if (programStartSeconds != that.programStartSeconds) return false;
    if (programStopSeconds != that.programStopSeconds) return false;
    if (!Equality.areEqual(programTitle, that.programTitle)) return false;
    return Equality.areEqual(programDesc, that.programDesc);
  }

  @Override
  public int hashCode() {
    // Each long field is folded in with multiplier 31 in declaration order, then combineHash mixes
    // in the title, and the description's hash is added last. The same six fields feed equals, in
    // the same order.
    int hashCode = Strings.combineHash(
        (((Long.hashCode(programId) * 31 + Long.hashCode(channelId)) * 31
            + Long.hashCode(programStartSeconds)) * 31 + Long.hashCode(programStopSeconds)) * 31,
        31, programTitle);
    return programDesc.hashCode() + hashCode;
  }

  @Override
  public String toString() {
    StringBuilder sb = StringFormatter.startBuilder(programId, "MyProgram(id=", ", channelId=");
    sb.append(channelId);
    StringFormatter.appendLabeledLong(sb, ", programStartSeconds=", programStartSeconds, ", programStopSeconds=");
    StringFormatter.appendLongThenString(sb, programStopSeconds, ", programTitle=", programTitle);
    sb.append(", programDesc=");
    return StringFormatter.finish(sb, programDesc, ")");
  }

  /**
   * Returns the start in seconds exactly as stored; no unit conversion is done.
   */
  public long getStartTime() {
    return programStartSeconds;
  }
}
