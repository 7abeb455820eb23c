package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for firebase-installations' FirebaseInstallations (not served here): the one
 * installation that {@link AppContainer} hands out under {@link ComponentKey}. With no
 * installations server there is no registered installation: its id is null (startup task 10
 * stores that as "") and its auth token fails, which its readers treat as empty.
 */
public final class PresenterHolder implements ComponentKey {
    public static final PresenterHolder DEFAULT = new PresenterHolder();

    private PresenterHolder() {}

    /** The installation id (the library's getId). */
    public Task<String> getValue() {
        return observeState();
    }

    @Override
    public Task<InstallationToken> observe() {
        return Tasks.forException(new IllegalStateException("Firebase Installations is not served here"));
    }

    @Override
    public Task<String> observeState() {
        return Tasks.forResult(null);
    }
}
