/*
 * Settings host holding three mutable string values, handing its source to AbstractSettingsHost.
 */
package unnamed;

public final class ConfigHolder extends AbstractSettingsHost {
    public String firstValue;
    public String secondValue;
    public String thirdValue;

    public ConfigHolder(Object source) {
        super(source);
    }
}
