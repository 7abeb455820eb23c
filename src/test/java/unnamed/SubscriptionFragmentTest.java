package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import ar.zalvilin.core.domain.NativeCore;
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.ParseBackEnd;

/**
 * The unlock screen's subscription page: a purchase started there, with no store on the device,
 * ends on the billing-unavailable page and the app stays unpaid. Signing in (the back end, which
 * refuses here) comes before the purchase rows, so the test begins on the signed-in page without
 * an order.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionFragmentTest {

    @Test
    public void purchaseWithoutTheStoreEndsUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ParseBackEnd backEnd = (ParseBackEnd) new ParseBackEnd().start();
        ApiClientBuilder client = new ApiClientBuilder(app);
        client.baseUrl = backEnd.baseUrl() + "/";
        ApiClients.install(new ApiClientBuilder(client));
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackOptionsFragment offer = (PlaybackOptionsFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        offer.onActionClicked(offer.actions.get(0)); // continue to the subscription page
        shadowOf(Looper.getMainLooper()).idle();
        SubscriptionFragment page = (SubscriptionFragment)
                activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(SubscriptionState.NO_ACCOUNT, page.state);

        page.state = SubscriptionState.NO_ORDER;
        page.buildItems();
        ActionDescriptor subscribe = null;
        for (ActionDescriptor action : page.actions) {
            if (action.timestamp == 100L) {
                subscribe = action;
            }
        }
        page.onActionClicked(subscribe);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(SubscriptionState.BILLING_UNAVAILABLE, page.state);
        assertEquals(activity.getString(R.string.str01ef), page.views.getDescriptionView().getText().toString());
        assertFalse(NativeCore.isPremium());
        backEnd.close();
    }
}
