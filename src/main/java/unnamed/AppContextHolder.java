package unnamed;

import android.content.Context;

import java.io.File;

/**
 * AppContext under the name the Parse client and the storage code use, with the client's own
 * folders: a cache root under the app's cache and a base directory of its own. AppContext.init
 * hands the context in.
 */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    /** Guards the creation of the client's folders. */
    public static final Object lock = new Object();

    /** The application context; null until the application has started. */
    public static volatile Context appContext;

    /** When set, request signatures come from SignatureChecksum instead of the certificate. */
    public static volatile Object override;

    /** The back-end's HTTP client, made on first use. */
    private PageData restClient;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The client's files folder under its base directory, made on first use. */
    public File getFilesDir() {
        synchronized (lock) {
            File dir = new File(getBaseDirectory(), "files");
            dir.mkdirs();
            return dir;
        }
    }

    /** The HTTP client the back-end's commands are sent through. */
    public PageData restClient() {
        synchronized (lock) {
            if (restClient == null) {
                restClient = new PageData();
            }
            return restClient;
        }
    }

    static void init(Context context) {
        appContext = context;
    }

    public static Context get() {
        return AppContext.get();
    }

    public static Context getContext() {
        return AppContext.get();
    }

    public static Context context() {
        return AppContext.get();
    }

    public static AppScope scope() {
        return AppContext.scope();
    }

    /** The client's cache folder, made on first use. */
    public static File getCacheRoot() {
        synchronized (lock) {
            File dir = new File(AppContext.get().getCacheDir(), "com.parse");
            dir.mkdirs();
            return dir;
        }
    }

    /** The client's private base folder. */
    public static File getBaseDirectory() {
        return AppContext.get().getDir("Parse", Context.MODE_PRIVATE);
    }
}
