package ar.zalvilin.tv.unlock.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import ar.zalvilin.core.domain.BillingManager;

import unnamed.ActivationFragment;
import unnamed.Dispatcher;
import unnamed.FeatureFlags;
import unnamed.FragmentHostActivity;
import unnamed.PlaybackOptionsFragment;
import unnamed.PurchaseQueryCallable;
import unnamed.SubscriptionFragment;

/**
 * Host for the premium-unlock flow. On first creation it shows
 * PlaybackOptionsFragment and, when enabled, starts the purchase queries.
 */
public final class UnlockPremiumActivity extends FragmentHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after recreation the fragment manager restores the fragment, and
        // this block would add a second one and rerun the queries.
        if (savedInstanceState == null) {
            Dispatcher.replaceFragment(this, new PlaybackOptionsFragment());
            // No-op while FeatureFlags.isPurchaseEnabled() is false.
            if (FeatureFlags.isPurchaseEnabled()) {
                boolean ready = BillingManager.isConnecting;
                // Each query is scheduled only while its id is still empty, so a populated
                // accountId or appId skips it.
                if (BillingManager.accountId.length() == 0)
                    BillingManager.runWhenReady(false, new PurchaseQueryCallable(3, null));
                if (BillingManager.appId.length() == 0)
                    BillingManager.runWhenReady(false, new PurchaseQueryCallable(2, null));
            }
        }
    }

    // Back may close the activity unless the current fragment reports work in progress.
    @Override
    public final boolean canFinish() {
        // The flow's fragments are hosted in android.R.id.content.
        Fragment content = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (content instanceof SubscriptionFragment)
            return !((SubscriptionFragment)content).inProgress;
        if (content instanceof ActivationFragment)
            return !((ActivationFragment)content).isInProgress;
        // Any other fragment, or none, never blocks Back.
        return true;
    }
}
