package ar.zalvilin.core.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PurchaseQueryCallable;

/**
 * With no store on the device, the unlock screen's offer query (as UnlockPremiumActivity starts
 * it) finds billing unavailable: no price is known and premium is not granted.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingUnpaidTest {

    @Test
    public void withoutTheStoreTheUnlockQueryLeavesTheAppUnpaid() {
        BillingManager.runWhenReady(false, new PurchaseQueryCallable(2, null));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(BillingManager.client.isReady());
        assertTrue(BillingManager.isConnecting);
        assertEquals("", BillingManager.appId);
        assertFalse(NativeCore.isPremium());
    }
}
