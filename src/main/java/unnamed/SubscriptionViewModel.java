package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The premium screen's state that outlives its view: the answers of the back-end (the device list
 * and the purchase check) reach the screen as events on products, and isVerifying keeps a second
 * purchase check from starting while one runs.
 */
public final class SubscriptionViewModel extends ViewModel {
    public final AddedLiveData products = new AddedLiveData(0);
    public boolean isVerifying;
}
