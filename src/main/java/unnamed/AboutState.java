package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The account page's state that outlives its view: the back end's answer to the account deletion
 * (an AccountDeletedEvent, posted by ResumeDispatcher kind 0) reaches the page on bus.
 */
public final class AboutState extends ViewModel {
    public final AddedLiveData bus = new AddedLiveData(0);
}
