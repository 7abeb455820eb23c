package ar.zalvilin.core.data.network.parse;

/**
 * The back-end's answer to a sync (AppBootstrap.performSync, read by ConfigSync.fetchIfStale): the
 * update on offer, whether this device's account is activated, and the names the back-end keeps
 * for it. An answer with an error carries nothing else, and ConfigSync stores none of it.
 */
public final class UpdateResult {
    /** Why the sync failed; null for an answer. */
    public final Throwable error;

    /** Where the new APK is; empty when no update is on offer. */
    public final String newApkUrl;
    public final String newVersionName;
    public final String changelog;

    /** The update is offered to 1 in this many users; 1 or less offers it to everyone. */
    public final int stagedRolloutDays;

    /** The update is offered to installs from the store, and to installs of the APK. */
    public final boolean shouldUpdateGooglePlayVersion;
    public final boolean shouldUpdateApkVersion;

    public final boolean isActivated;
    public final String deviceName;
    public final String account;

    public UpdateResult(Throwable error, String newApkUrl, String newVersionName, String changelog,
            int stagedRolloutDays, boolean shouldUpdateGooglePlayVersion, boolean shouldUpdateApkVersion,
            boolean isActivated, String deviceName, String account) {
        this.error = error;
        this.newApkUrl = newApkUrl;
        this.newVersionName = newVersionName;
        this.changelog = changelog;
        this.stagedRolloutDays = stagedRolloutDays;
        this.shouldUpdateGooglePlayVersion = shouldUpdateGooglePlayVersion;
        this.shouldUpdateApkVersion = shouldUpdateApkVersion;
        this.isActivated = isActivated;
        this.deviceName = deviceName;
        this.account = account;
    }

    /** A failed sync: the error, and no update, activation or names. */
    public static UpdateResult failed(Throwable error) {
        return new UpdateResult(error, "", "", "", 0, false, false, false, "", "");
    }
}
