/*
 * A ViewModel that exposes a single AddedLiveData state, created with argument 0.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class StateHolderViewModel extends ViewModel {
    public final AddedLiveData state = new AddedLiveData(0);
}
