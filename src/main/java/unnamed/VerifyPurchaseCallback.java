package unnamed;

import ar.zalvilin.core.data.network.parse.ParseDevice;

import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The back-end's answer to the purchase check (SubscriptionFragment.verifyPurchase, through
 * TaskCallback 2): the check is over (isVerifying cleared) and the answer reaches the screen as a
 * ProductsResult on the model's events, showList deciding whether the device list opens.
 * Reading: a list answer is the account's devices (a recorded purchase); a text answer is the
 * back-end's message for no purchase; a failure is handed on as it is.
 */
public final class VerifyPurchaseCallback implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel model;
    public final boolean showList;

    public VerifyPurchaseCallback(SubscriptionViewModel model, boolean showList) {
        this.model = model;
        this.showList = showList;
    }

    @Override
    public Object invoke(Object result, Object error) {
        model.isVerifying = false;
        ParseException exception = (ParseException) error;
        List devices = null;
        if (exception == null && result instanceof List) {
            devices = new ArrayList();
            for (Object entry : (List) result) {
                devices.add(ParseDevice.from(entry));
            }
        }
        String message = exception == null && result instanceof String ? (String) result : null;
        model.products.post(new ProductsResult(message, exception, devices != null, devices, showList));
        return UnitValue.INSTANCE;
    }
}
