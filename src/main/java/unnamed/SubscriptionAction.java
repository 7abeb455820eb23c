package unnamed;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;

import com.parse.ParseException;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The premium screen's answers (SubscriptionFragment). Kind 16 is its sign-in launcher's result:
 * once signed in, the screen gets the account's devices and checks the purchase, as a fresh start
 * with a user does. Kind 17 is the device list reload's answer (result, exception): it reaches the
 * screen as a ProductsResult on the model's events, the list shown when it came (UiActionLambda 10).
 * Kind 21 is the TV guide sources screen's launcher (RemoteControlSettingsStub): back from the
 * activity it started, the screen's model refreshes its list, as a config sync does (a reading).
 */
public final class SubscriptionAction implements ActivityResultCallback<Object>, Function2<Object, Object, Object> {
    public final int kind;
    public final Object target;

    public SubscriptionAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        if (kind == 21) {
            ((TvgSourceObserver) ((RemoteControlSettingsStub) target).viewModel.getValue()).execute();
            return;
        }
        SubscriptionFragment fragment = (SubscriptionFragment) target;
        if (((androidx.activity.result.ActivityResult) result).getResultCode() != Activity.RESULT_OK
                || ParseUser.getCurrentUser() == null) {
            return;
        }
        fragment.state = SubscriptionState.GET_DEVICES;
        // Flag 5: the answer shows the list and the screen is rebuilt now.
        SubscriptionFragment.verifyPurchase$default(fragment, 5);
    }

    @Override
    public Object invoke(Object result, Object error) {
        SubscriptionViewModel model = (SubscriptionViewModel) target;
        ParseException exception = (ParseException) error;
        List devices = exception == null && result instanceof List ? new ArrayList((List) result) : null;
        model.products.post(new ProductsResult(null, exception, devices != null, devices, true));
        return UnitValue.INSTANCE;
    }
}
