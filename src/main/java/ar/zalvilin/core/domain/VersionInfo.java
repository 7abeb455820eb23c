package ar.zalvilin.core.domain;

/**
 * An app update the back-end offers (ConfigSync.fetchIfStale): where the new APK is, its version
 * name and what changed; the main screen opens the update screen with it.
 */
public final class VersionInfo {
    public final String newApkUrl;
    public final String newVersionName;
    public final String changelog;

    public VersionInfo(String newApkUrl, String newVersionName, String changelog) {
        this.newApkUrl = newApkUrl;
        this.newVersionName = newVersionName;
        this.changelog = changelog;
    }
}
