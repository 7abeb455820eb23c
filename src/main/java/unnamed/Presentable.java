package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * The app's Firebase installation as the sessions code reads it (firebase-installations'
 * FirebaseInstallationsApi, which is not in the build): its auth token and its id.
 */
public interface Presentable {
    /** The installation's auth token, not forced to refresh. */
    Task<InstallationToken> observe();

    /** The installation id (fid). */
    Task<String> observeState();
}
