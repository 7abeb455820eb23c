package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import ar.zalvilin.core.domain.SecurityHelper;
import ar.zalvilin.tv.unlock.ui.UnlockPremiumActivity;

import com.jkqyt.tivi.R;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ParseBackEnd;

/**
 * The unlock flow's activation page: OK asks the back end (the app's Parse client, installed as
 * StartupTasks.configureApiClient installs it, pointed at the refusing back end of stubs/) to add
 * this device; the call is refused, the page shows the refusal and the device stays not activated.
 * Here the refusal comes from Parse's client before the request leaves: the app's client settings
 * (ApiClientBuilder) carry no application id, which Parse's client requires in every request.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationFragmentTest {

    @Test
    public void refusedActivationIsShownAndLeavesTheDeviceNotActivated() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ParseBackEnd backEnd = (ParseBackEnd) new ParseBackEnd().start();
        ApiClientBuilder client = new ApiClientBuilder(app);
        client.baseUrl = backEnd.baseUrl() + "/";
        client.timeoutSeconds = 2;
        ApiClients.install(new ApiClientBuilder(client));

        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        ActivationFragment page = new ActivationFragment();
        Bundle args = new Bundle();
        args.putParcelable("args", new DeviceArgs(new ArrayList<>()));
        page.setArguments(args);
        Dispatcher.startStep(activity, page);
        shadowOf(Looper.getMainLooper()).idle();

        page.onActionClicked(page.focusItems.get(0)); // OK, with the offered device name
        assertTrue(page.isInProgress);
        for (int i = 0; i < 200 && page.isInProgress; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(page.isInProgress);
        assertTrue(page.errorMessage.startsWith("Error: "));
        String shown = page.views.getDescriptionView().getText().toString();
        assertTrue(shown, shown.startsWith(app.getString(R.string.str01dd)) && shown.endsWith(page.errorMessage));
        assertFalse(SecurityHelper.isActivated());
        backEnd.close();
    }

    /**
     * OK that can't start an activation says why in its toast: no row chosen beside the account's
     * devices, an empty name, a name one of them already has.
     */
    @Test
    public void okWithoutAUsableChoiceSaysWhy() {
        UnlockPremiumActivity activity = Robolectric.buildActivity(UnlockPremiumActivity.class).setup().get();
        ActivationFragment page = new ActivationFragment();
        Bundle args = new Bundle();
        args.putParcelable("args", new DeviceArgs(new ArrayList<>(Collections.singletonList(new Device("Living room", "tv")))));
        page.setArguments(args);
        Dispatcher.startStep(activity, page);
        shadowOf(Looper.getMainLooper()).idle();
        ActionDescriptor ok = page.focusItems.get(0);

        page.onActionClicked(ok);
        assertEquals("Choose a device first.", ShadowToast.getTextOfLatestToast());

        row(page, 101L).updateFlags(1, 1); // "New device" chosen, as the list checks it
        row(page, 100L).subtitle = "";
        page.onActionClicked(ok);
        assertEquals("Enter a name for this device.", ShadowToast.getTextOfLatestToast());

        row(page, 100L).subtitle = "Living room";
        page.onActionClicked(ok);
        assertEquals("A device with this name already exists.", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isInProgress);
    }

    private static ActionDescriptor row(ActivationFragment page, long id) {
        for (ActionDescriptor a : page.actions) {
            if (a.timestamp == id) return a;
        }
        throw new AssertionError("no row " + id);
    }
}
