/*
 * Parse object for the "_Installation" class that holds per-device data. A lazily built,
 * process-wide controller persists the current installation to a "currentInstallation" file in the
 * environment's directory. Device and app keys are read-only, so they are never sent in a save.
 * Session-token handling adds a recovery step: when the server reports certain errors, the cached
 * token and the current installation are cleared and the inherited handling runs again.
 */
package unnamed;

import com.parse.ParseException;

import java.util.Collections;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@ClassName("_Installation")
public class ParseInstallation extends BaseEntity2 {
    /**
     * Keys that isKeySaveable refuses, so these fields are never written back to the server.
     */
    public static final List READ_ONLY_KEYS;
    static {
        READ_ONLY_KEYS = Collections.unmodifiableList(Arrays.asList("deviceType", "installationId", "deviceToken", "pushType", "timeZone", "localeIdentifier", "appVersion", "appName", "parseVersion", "appIdentifier", "objectId"));
    }

    @Override
    public final boolean isRequiresSession() {
        return false;
    }

    @Override
    public final void saveCurrentToDisk() {
        getCurrentController().save(this);
    }

    /**
     * The first caller builds a file-backed store plus the environment's storage into a
     * controller; later calls return the stored one. Two threads may each build a controller, but
     * only one is ever stored.
     */
    public static InstallationController getCurrentController() {
        AtomicReference reference = CacheHolder.INSTANCE.reference;

        if (reference.get() == null) {
            Class clazz2 = ParseInstallation.class;

            ParseEnvironment environment = ParseEnvironment.getInstance();

            File environmentDirectory = environment.getDirectory();
            File file = new java.io.File(environmentDirectory, "currentInstallation");

            JsonObjectSerializer jsonObjectSerializer = JsonObjectSerializer.DEFAULT;
            FileObjectStore fileObjectStore = new FileObjectStore(clazz2, file, jsonObjectSerializer);
            AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
            ParseEnvironment instance2 = ParseEnvironment.getInstance();
            InstallationController controller = new InstallationController(fileObjectStore, instance2.getStorage());

            // Another thread may have stored a controller first; that one is kept.
            while (true) {
                if (reference.compareAndSet(null, controller)) {
                    break;
                }

                if (reference.get() != null) {
                    break;
                }
            }
        }

        return (InstallationController) reference.get();
    }

    @Override
    public final boolean isKeySaveable(String key) {
        if (READ_ONLY_KEYS.contains(key)) {
            return false;
        } else {
            return true;
        }
    }

    public static Task recoverFromInvalidSession(ParseInstallation installation, String sessionToken, Task task, Task t) {
        Task task2;

        if (t.getError() != null) {
            if (t.getError() instanceof ParseException) {
                int code = ((ParseException) t.getError()).code;

                // Because && binds tighter than ||, code 101 always triggers recovery, while code
                // 135 does so only when the installation has no session token. For example, 135
                // with a token present falls through and returns t unchanged.
                if (code == 101 || code == 135 && installation.getSessionToken() == null) {
                    // Holding the installation lock keeps the state swap and the retry together;
                    // the token is dropped by rebuilding an immutable state with a null
                    // sessionToken.
                    synchronized (installation.lock) {
                        ObjectState builder = installation.getState();
                        StateBuilder builder2 = new ObjectStateBuilder(builder);
                        builder2.sessionToken = null;
                        ObjectState objectState = new ObjectState(builder2);
                        installation.setState(objectState);
                        // Clears the cached current installation, then runs the inherited handling
                        // again without this class's recovery step, so it cannot recurse.
                        installation.clearCurrent();
                        task2 = installation.superHandleSessionToken(task, sessionToken);
                    }
                    return task2;
                }
            }
        }

        // Failures with no error, or with other error types or codes, pass through untouched.
        return t;
    }

    @Override
    public final Task handleSessionToken(Task task, String sessionToken) {
        // The continuation runs on the immediate executor, straight after the inherited session
        // handling finishes.
        return super.handleSessionToken(task, sessionToken).continueWithTask(new ApiRequestTask(this, sessionToken, task, 1), Task.IMMEDIATE_EXECUTOR);
    }

    @Override
    public final Task handleSaveResult(ObjectState objectState, SaveOptions saveOptions) {
        Task task = super.handleSaveResult(objectState, saveOptions);

        // With no new state there is nothing extra to do, so the inherited task is returned as is.
        if (objectState == null) {
            return task;
        }

        Task savedTask = task.onSuccess(new ResultContinuation(3, this), Task.IMMEDIATE_EXECUTOR);
        return savedTask;
    }

    // Runs the inherited session handling without the recovery step added here.
    private Task superHandleSessionToken(Task task, String sessionToken) {
        return super.handleSessionToken(task, sessionToken);
    }
}
