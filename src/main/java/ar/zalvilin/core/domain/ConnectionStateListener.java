package ar.zalvilin.core.domain;

import kotlin.coroutines.Continuation;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlinx.coroutines.Dispatchers;

import unnamed.AppContext;
import unnamed.ChannelListQuery2;
import unnamed.CoroutineLauncher;
import unnamed.ObjectProvider;

/**
 * Waits for the connection that BillingManager.runWhenReady started: the setup result goes, with
 * the task and the retry flag, to the billing step of ChannelListQuery2 on the main thread (it
 * may show a toast), which runs the task only when the store answered OK.
 */
public final class ConnectionStateListener implements BillingClientStateListener {
    public final boolean retry;
    public final ObjectProvider task;

    public ConnectionStateListener(boolean retry, ObjectProvider task) {
        this.retry = retry;
        this.task = task;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        CoroutineLauncher.launch(AppContext.scope(), Dispatchers.getMain(), 0,
                new ChannelListQuery2(result, this.retry, this.task, (Continuation) null), 2);
    }

    /** The next runWhenReady starts a new connection. */
    @Override
    public void onBillingServiceDisconnected() {}
}
