package unnamed;

import android.content.Context;

import ar.zalvilin.tv.TvPlayerApplication;

/**
 * The running application, its context and its coroutine scope, for code that has no context of
 * its own (workers, repositories, coroutines). TvPlayerApplication hands itself in first thing in
 * onCreate. Callers reach the same values under several names.
 */
public final class AppContext {
    /** The application context; set by init. */
    public static Context context;

    private static TvPlayerApplication application;

    /**
     * Set when the app opens another app (a link, a web search): the next start of the process
     * lifecycle is that return, and AppLifecycleObserver consumes it without scheduling work.
     */
    public static boolean skipOnStart;

    /** True while an activity of the app is started; the background migration waits for it. */
    public static boolean inForeground;

    public static boolean flag;

    /** Set when the system captioning screen was opened from the captions settings. */
    public static boolean enabled;

    public static final boolean DEFAULT_STATE = false;

    private AppContext() {
    }

    /** Called once by the application before anything else reads it. */
    public static void init(TvPlayerApplication app) {
        application = app;
        Context applicationContext = app.getApplicationContext();
        context = applicationContext != null ? applicationContext : app;
        AppContextHolder.init(context);
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static Context context() {
        return context;
    }

    public static Context current() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static Context appContext() {
        return context;
    }

    public static TvPlayerApplication getInstance() {
        return application;
    }

    public static TvPlayerApplication application() {
        return application;
    }

    public static TvPlayerApplication getApplication() {
        return application;
    }

    public static AppScope getScope() {
        return AppScope.instance;
    }

    public static AppScope scope() {
        return AppScope.instance;
    }

    public static void setReturningFromExternal(boolean returning) {
        skipOnStart = returning;
    }
}
