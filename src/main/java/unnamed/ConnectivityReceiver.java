/*
 * One shared receiver for connectivity-change broadcasts that fans each broadcast out to
 * registered listeners. register attaches it once to the application context, and addListener adds
 * listeners under the same lock that onReceive uses for its snapshot. For each broadcast, every
 * listener gets a ConnectivityCallable on the background executor, carrying the broadcast's
 * noConnectivity flag and the current connected state.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ReceiverCallNotAllowedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public static final ConnectivityReceiver instance;
    public final Object lock;
    public final HashSet listeners;
    /**
     * Set only after a successful registration, so a null context or a refused registration lets a
     * later register call try again.
     */
    public boolean registered;

    static {
        instance = new ConnectivityReceiver();
    }

    public ConnectivityReceiver() {
        this.lock = new Object();
        this.listeners = new HashSet<Object>();
        this.registered = false;
    }

    /**
     * Returns the shared instance in every case, whether or not registration happened.
     */
    public static ConnectivityReceiver register(final Context context) {
        final ConnectivityReceiver instance = ConnectivityReceiver.instance;
        synchronized (instance.lock) {
            if (instance.registered) {
                return ConnectivityReceiver.instance;
            }
            if (context == null) {
                return ConnectivityReceiver.instance;
            }
            try {
                ContextCompatHelper.registerReceiver(context.getApplicationContext(), instance, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), null, 4);
                instance.registered = true;
            }
            catch (final ReceiverCallNotAllowedException ex) {
                Preconditions.warn(2, null);
            }
        }
        return ConnectivityReceiver.instance;
    }

    /**
     * False when the connectivity service is missing, there is no active network, or that network
     * is not connected.
     */
    public static boolean isNetworkConnected(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return false;
        }
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public final void addListener(final ConnectivityListener connectivityListener) {
        synchronized (this.lock) {
            this.listeners.add(connectivityListener);
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final ArrayList list;
        synchronized (this.lock) {
            // Copying under the lock lets listeners be added during dispatch without disturbing
            // the loop, and keeps the lock free while tasks are queued.
            list = new ArrayList<Object>(this.listeners);
        }
        final Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            final CommandCache cache = ((ConnectivityListener)iterator.next()).cache;
            Task.call(new ConnectivityCallable(cache, intent.getBooleanExtra("noConnectivity", false), isNetworkConnected(context)), Task.BACKGROUND_EXECUTOR);
        }
    }
}
