package ar.zalvilin.tv;

import android.app.Application;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import unnamed.AppContext;
import unnamed.AppScope;
import unnamed.AppSettings;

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
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return AppScope.instance.getCoroutineContext();
    }
}
