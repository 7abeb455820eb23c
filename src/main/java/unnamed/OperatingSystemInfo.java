/*
 * Value object for the operating system, holding a platform code, a version, a build version and a
 * jailbroken flag; its text form, equality and hash use all four fields.
 */
package unnamed;

public final class OperatingSystemInfo extends OperatingSystemBase {
  public final int platform;
  public final String version;
  public final String buildVersion;
  public final boolean jailbroken;

  public OperatingSystemInfo(int platform, String version, String buildVersion, boolean jailbroken) {
    this.platform = platform;
    this.version = version;
    this.buildVersion = buildVersion;
    this.jailbroken = jailbroken;
  }

  @Override
  public final String toString() {
    return "OperatingSystem{"
      + "platform=" + platform + ", "
      + "version=" + version + ", "
      + "buildVersion=" + buildVersion + ", "
      + "jailbroken=" + jailbroken
      + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OperatingSystemBase) {
      OperatingSystemInfo that = (OperatingSystemInfo) o;
      // version and buildVersion must be non-null, because equals and hashCode call methods on
      // them.
      return (this.platform == that.platform)
        && (this.version.equals(that.version))
        && (this.buildVersion.equals(that.buildVersion))
        && (this.jailbroken == that.jailbroken);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing in its hash, so for
    // platform 2 the first two steps give 1000003 ^ 2 = 1000001; true and false add 1231 and 1237,
    // as Boolean.hashCode does.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.platform;
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    h$ *= 1000003;
    h$ ^= this.buildVersion.hashCode();
    h$ *= 1000003;
    h$ ^= this.jailbroken ? 1231 : 1237;
    return h$;
  }
}
