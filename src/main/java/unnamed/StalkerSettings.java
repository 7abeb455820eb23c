package unnamed;

/**
 * A Stalker portal's account as its settings screen edits it (SettingValueAccessor kind 4 reads and
 * writes these fields by preference key). Reading: no file shows the screen or opens one, so only
 * the members the accessor uses are here; a screen extends this class.
 */
public abstract class StalkerSettings extends BasePreferenceFragment {
    public String username = "";
    public String serverAddress = "";
    public String deviceId2 = "";
    public String serialNumber = "";
    public String deviceId = "";
    public String password = "";
    public String macAddress = "";

    /** The edited fields take effect (the accessor calls it once after each write). */
    public abstract void commit();
}
