package ar.zalvilin.tv.unlock.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import ar.zalvilin.core.domain.BillingManager;
import ar.zalvilin.core.domain.NativeCore;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.PlaybackOptionsFragment;

/**
 * The unlock screen as the premium rows start it: it offers premium (the not-premium texts and
 * the buy and close rows), and its offer queries find no store, so the app stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class UnlockPremiumActivityTest {

    @Test
    public void opensWithTheOfferAndStaysUnpaid() {
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        PlaybackOptionsFragment offer = (PlaybackOptionsFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.str0463), offer.views.getTitleView().getText().toString());
        assertEquals(activity.getString(R.string.str01e1), offer.views.getDescriptionView().getText().toString());
        assertEquals(2, offer.actions.size());
        assertEquals(activity.getString(R.string.str0193), offer.actions.get(0).label.toString());

        assertTrue(BillingManager.isConnecting);
        assertFalse(NativeCore.isPremium());
    }
}
