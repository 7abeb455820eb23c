package unnamed;

import androidx.lifecycle.MediatorLiveData;

/**
 * A live value that screens observe; kind 1 is used as a mediator of other sources.
 */
public final class AddedLiveData extends MediatorLiveData {
    public final int kind;

    public AddedLiveData(int kind) {
        this.kind = kind;
    }

    /** Posts value to the observers from any thread (the event bus form of postValue). */
    public final void post(Object value) {
        postValue(value);
    }

    /** The name the backup job (FavoriteStateUpdater) posts its events under. */
    public final void postEvent(Object value) {
        post(value);
    }
}
