package ar.zalvilin.tv;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AppContext;
import unnamed.AppLifecycleObserver;
import unnamed.AppScope;
import unnamed.AppSettings;
import unnamed.CoroutineLauncher;
import unnamed.StartupTasks;

/**
 * The application. It makes itself reachable (instance, AppContext), hands the settings their
 * context and starts the app's own start-up work. As a CoroutineScope it is the application
 * scope.
 */
public class TvPlayerApplication extends Application implements CoroutineScope {
    public static TvPlayerApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContext.init(this);
        AppSettings.init(this);
        startAppWork();
    }

    /**
     * The app's own start-up work: the process lifecycle's observer (hourly work on each start, the
     * background migration on each stop) and the startup entry point, task 0 of StartupTasks,
     * in the application scope.
     */
    protected void startAppWork() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
        CoroutineLauncher.launch(AppContext.getScope(), null, 0, new StartupTasks(), 3);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return AppScope.instance.getCoroutineContext();
    }
}
