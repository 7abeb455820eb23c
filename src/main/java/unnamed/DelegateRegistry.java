/*
 * Abstract base for delegates plus the static registry state they share: a list of weak references
 * guarded by delegatesLock, a shared work queue, and a flag read lazily from service metadata.
 * isAutoStoreLocalesEnabled queries the package manager once and caches its answer in
 * autoStoreLocales, and removeDelegate prunes the list while holding the lock. Subclasses supply
 * the lifecycle, content view, window feature, title and night mode operations.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class DelegateRegistry {
    public abstract void onCreate();

    public static boolean localeFlag;

    public static Boolean autoStoreLocales;

    public static AppDelegate pendingDelegate;
    /**
     * Reads the metadata of this package's BaseService on the first call only; later calls return
     * the cached Boolean without querying again.
     */
    public static boolean isAutoStoreLocalesEnabled(Context context) {
        if (autoStoreLocales == null) {
            try {
                int flags = BaseService.FLAGS;
                ServiceInfo info = context.getPackageManager().getServiceInfo(
                    new ComponentName(context, BaseService.class),
                    640
                );
                BaseBundle meta = info.metaData;
                if (meta != null) {
                    autoStoreLocales = meta.getBoolean("autoStoreLocales");
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing service caches FALSE, so the failed lookup is not repeated.
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales;
    }
    public static final DelegateList delegates;
    public static final Object delegatesLock;


    public static AppDelegate currentDelegate;

    // Drops the given delegate and every reference whose target was already collected.
    public static void removeDelegate(DialogCallback callback) {
        // Holding delegatesLock stops other users of the list from changing it while the iterator
        // walks it and removes entries.
        synchronized (delegatesLock) {
            DelegateList list = delegates;

            WeakRefIterator iterator = new WeakRefIterator(list);
            while (iterator.hasNext()) {
                WeakReference<DelegateRegistry> current = (WeakReference<DelegateRegistry>) iterator.next();
                DelegateRegistry registry = current.get();
                // An entry survives only when its target is still reachable and is not the given
                // callback; every other entry is removed through the iterator.
                if (registry != callback) {
                    if ((registry == null ? 1 : 0) == 0) {
                        continue;
                    }
                }
                iterator.remove();
            }
        }
    }
    public static final Object activeLock;

    public abstract void addContentView(View view);

    public abstract void onDestroy();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);


    static {
        sharedQueue = new WorkQueue(new UiExecutor( 2));
        defaultNightMode = -100;
        pendingDelegate = null;
        currentDelegate = null;
        autoStoreLocales = null;
        localeFlag = false;
        delegates = new DelegateList(0);
        delegatesLock = new Object();
        activeLock = new Object();
    }
    public static final WorkQueue sharedQueue;




    public static final int defaultNightMode;

    public abstract void setDefaultNightMode(int mode);

}
