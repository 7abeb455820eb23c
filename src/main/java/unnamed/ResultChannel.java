package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The view model of the playlist wizard's reading step (PlaylistRequest), in the step's own store
 * (ViewModelFactory7 kind 2, made by SlotTable 22). No caller reads a member of it, so it is a
 * plain view model with no state, as ViewModelFactory8's kinds are (FactoryViewModels).
 */
public final class ResultChannel extends ViewModel {
}
